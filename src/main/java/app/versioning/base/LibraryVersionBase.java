/*
 * Empty abstract base with a protected constructor, so only subclasses instantiate it.
 */
package app.versioning.base;

public abstract class LibraryVersionBase {

  protected LibraryVersionBase() {
  }
}
