package app.versioning;

import app.versioning.base.LibraryVersionBase;

/**
 * A library name and its version. firebase-common's own platforminfo.LibraryVersion is
 * package-private, so this copy keeps one of its own.
 */
abstract class LibraryVersion extends LibraryVersionBase {

  static LibraryVersion create(String libraryName, String version) {
    return new AutoValueLibraryVersion(libraryName, version);
  }

  public abstract String getLibraryName();

  public abstract String getVersion();
}
