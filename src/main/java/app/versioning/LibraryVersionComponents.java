package app.versioning;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import android.content.Context;

public abstract class LibraryVersionComponents {

  /** Creates a component that provides the given library name and version. */
  public static Component createLibraryVersion(String libraryName, String version) {
    // The version is fixed when this component is created.
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /**
   * Creates a component whose library version is resolved from the {@link Context}.
   *
   * @param libraryName The library name.
   * @param resolver Converter from a context to a version string.
   */
  public static Component createLibraryVersionWithContext(
      String libraryName, ContextVersionResolver resolver) {
    // The name is fixed now, but the resolver runs only when the factory lambda runs, not when
    // this method is called.
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(
            d -> {
              // The Context must be declared as a dependency above for this lookup.
              Context context = d.get(Context.class);
              return LibraryVersion.create(libraryName, resolver.resolve(context));
            })
        .build();
  }

  /** Translates android.content.Context to version. */
  public interface ContextVersionResolver {

    /**
     * Resolve the current version of the library.
     *
     * @param context The context object.
     */
    String resolve(Object context);
  }
}
