/*
 * Returns the Kotlin runtime's current version string, or null when Kotlin classes are absent.
 */
package app.versioning;

/** Library version utility. */
public abstract class LibraryVersionSource {

  public static String getLibraryVersionString() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
