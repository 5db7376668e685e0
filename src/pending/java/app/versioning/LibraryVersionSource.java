package app.versioning;

/** Library version utility. */
public abstract class LibraryVersionSource {

  /**
   * Returns null when the version class is absent at runtime.
   */
  public static String getLibraryVersionString() {
    try {
      return r6.e_2.l.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
