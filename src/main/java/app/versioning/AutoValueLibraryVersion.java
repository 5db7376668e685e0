/*
 * Immutable LibraryVersion value holding a non-null library name and version, with value-based
 * equality, hashing and text.
 */
package app.versioning;

final class AutoValueLibraryVersion extends LibraryVersion {
  private final String libraryName;
  private final String version;

  AutoValueLibraryVersion(String libraryName, String version) {
    // Both arguments are checked before the object is usable, so later methods never see null
    // fields.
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
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through LibraryVersion getters, so it can equal any LibraryVersion implementation
    // with matching name and version.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      if (libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both field hashes, so instances that are equal hash equally.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
