package app.versioning;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * An implementation for {@link UserAgentPublisher} that prints the versions of all provided
 * {@link LibraryVersion} components followed by those held in the {@link LibraryRegistry}.
 */
public class LibraryVersionComponent implements UserAgentPublisher {

  private final String versionDescription;
  private final LibraryRegistry registry;

  /**
   * The given versions are described once here; the registry is read again on every describe call.
   */
  LibraryVersionComponent(Set<LibraryVersion> versions, LibraryRegistry registry) {
    this.versionDescription = describeVersions(versions);
    this.registry = registry;
  }

  /** Returns the component that collects all {@link LibraryVersion} components. */
  public static Component getComponent() {
    return Component.builder(UserAgentPublisher.class)
      .add(Dependency.setOf(LibraryVersion.class))
      .factory(
        d -> new LibraryVersionComponent(
          d.setOf(LibraryVersion.class),
          LibraryRegistry.getInstance()))
      .build();
  }

  /**
   * Joins entries as name/version with single spaces, e.g. {a/1, b/2} gives "a/1 b/2"; an empty
   * set gives "". Order follows the set's iterator.
   */
  private static String describeVersions(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iter = versions.iterator(); iter.hasNext(); ) {
      LibraryVersion v = iter.next();
      builder.append(v.getLibraryName()).append('/').append(v.getVersion());
      if (iter.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  /** Returns the space separated versions of all known libraries. */
  @Override
  public String getUserAgent() {
    // With an empty registry, the fixed description is returned without a trailing space.
    if (registry.getLibraries().isEmpty())
      return versionDescription;
    return versionDescription + " " + describeVersions(registry.getLibraries());
  }
}
