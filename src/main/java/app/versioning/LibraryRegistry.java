/*
 * Process-wide registry holding a set of LibraryVersion entries, created lazily as a single shared
 * instance.
 */
package app.versioning;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {
  /**
   * Volatile so a thread that skips the lock still sees a fully constructed instance.
   */
  private static volatile LibraryRegistry instance;
  private final Set<LibraryVersion> libraries = new HashSet<LibraryVersion>();

  LibraryRegistry() {
  }

  public static LibraryRegistry getInstance() {
    LibraryRegistry inst = instance;
    if (inst == null) {
      synchronized (LibraryRegistry.class) {
        inst = instance;
        if (inst == null) {
          instance = inst = new LibraryRegistry();
        }
      }
    }
    return inst;
  }

  Set<LibraryVersion> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
}
