/*
 * Builds the user-agent string in two parts. The libraries given at construction are formatted
 * once and cached. The registry's set is formatted on every getUserAgent call and appended, so
 * later registry contents show up.
 */
package c.c.d.v;

import java.util.Iterator;
import java.util.Set;

/**
 * Creates string with library name and version for the libraries given at construction
 * and those held by [VersionRegistry].
 */
public class UserAgentPublisher implements LibraryVersionProvider {

  public final String userAgent;
  public final VersionRegistry versionRegistry;

  public UserAgentPublisher(Set<LibraryInfo> libraryInfos,
      VersionRegistry registry) {
    userAgent = formatVersions(libraryInfos);
    versionRegistry = registry;
  }

  /**
   * Joins entries as name/version separated by single spaces, in the set's iteration order; an
   * empty set gives an empty string. Example: {a/1, b/2} gives "a/1 b/2".
   */
  public static String formatVersions(Set<LibraryInfo> libraryInfos) {
    StringBuilder userAgent = new StringBuilder();
    Iterator<LibraryInfo> iterator = libraryInfos.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = (LibraryVersion) iterator.next();
      userAgent.append(version.libraryName);
      userAgent.append('/');
      userAgent.append(version.version);
      if (iterator.hasNext()) {
        userAgent.append(' ');
      }
    }
    return userAgent.toString();
  }

  @Override
  public String getUserAgent() {
    Set<LibraryInfo> info = versionRegistry.getLibraryVersions();
    // With no registry entries, the cached string is returned unchanged, with no trailing space
    // added.
    if (info.isEmpty()) {
      return userAgent;
    }
    return userAgent + ' ' + formatVersions(info);
  }
}
