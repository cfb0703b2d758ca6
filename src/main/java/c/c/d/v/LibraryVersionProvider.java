package c.c.d.v;

/**
 * Supplies the user-agent text made of library names and versions.
 */
public interface LibraryVersionProvider {

  /**
   * Creates string with library name and version for all known libraries.
   *
   * @return String in form: "lib1_name/version1 lib2_name/version2 ..."
   */
  String getUserAgent();
}
