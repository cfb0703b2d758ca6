/*
 * Process-wide holder of a set of library versions, created on the first getInstance call using
 * double-checked locking.
 */
package c.c.d.v;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Lazily created, process-wide set of library versions.
 */
public class VersionRegistry {

  /**
   * Declared volatile, so a thread that sees a non-null instance also sees its fully built fields.
   */
  public volatile static VersionRegistry instance;

  public final Set<LibraryInfo> libraryVersions = new HashSet<>();

  public static VersionRegistry getInstance() {
    // The local copy means the fast path reads the volatile field only once.
    VersionRegistry res = instance;
    if (res == null) {
      synchronized (VersionRegistry.class) {
        res = instance;
        if (res == null) {
          instance = res = new VersionRegistry();
        }
      }
    }
    return res;
  }

  public Set<LibraryInfo> getLibraryVersions() {
    synchronized (libraryVersions) {
      // Returns a read-only view, not a copy, so callers see later changes to the underlying set.
      return Collections.unmodifiableSet(libraryVersions);
    }
  }
}
