package c.c.d.v;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * Creates a [UserAgentPublisher] from the [LibraryInfo] set of the container and the
 * shared [VersionRegistry].
 */
public final class LibraryVersionComponent implements ComponentFactory<UserAgentPublisher> {

  public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

  /**
   * Each call builds a new publisher from every LibraryInfo in the container. All publishers share
   * one process-wide registry.
   */
  @Override
  public UserAgentPublisher create(ComponentContainer container) {
    Set<LibraryInfo> libraryInfos = container.setOf(LibraryInfo.class);
    VersionRegistry registry = VersionRegistry.getInstance();
    return new UserAgentPublisher(libraryInfos, registry);
  }
}
