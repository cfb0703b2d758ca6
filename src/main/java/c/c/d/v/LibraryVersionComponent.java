package c.c.d.v;

import c.c.d.l.h_2;

import java.util.Set;

/**
 * Creates a [UserAgentPublisher] from the [LibraryInfo] set of the container and the
 * shared [VersionRegistry].
 */
public final class LibraryVersionComponent implements h_2 {

  public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

  @Override
  public Object a(c.c.d.l.e_2 container) {
    Set<LibraryInfo> libraryInfos = container.b(LibraryInfo.class);
    VersionRegistry registry = VersionRegistry.getInstance();
    return new UserAgentPublisher(libraryInfos, registry);
  }
}
