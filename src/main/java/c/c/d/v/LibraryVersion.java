/*
 * Immutable value that pairs a library name with its version. Both values are required, and
 * equality and hashing use both fields.
 */
package c.c.d.v;

/**
 * Name and version of a library.
 */
public final class LibraryVersion extends LibraryInfo {

  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // The null checks run in field order, so when both values are null the name error is thrown.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryInfo) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the two field hashes with the odd multiplier 1000003, so equal name-version pairs
    // hash equally.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
