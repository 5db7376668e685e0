package app.versioning;

import S3.c_2;
import S3.q_2;

import android.content.Context;

public abstract class LibraryVersionComponents {

  /** Creates a component that provides the given library name and version. */
  public static c_2 createLibraryVersion(String libraryName, String version) {
    // The version is fixed when this component is created.
    return c_2.l(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /**
   * Creates a component whose library version is resolved from the {@link Context}.
   *
   * @param libraryName The library name.
   * @param resolver Converter from a context to a version string.
   */
  public static c_2 createLibraryVersionWithContext(
      String libraryName, ContextVersionResolver resolver) {
    // The name is fixed now, but the resolver runs only when the factory lambda runs, not when
    // this method is called.
    return c_2.m(LibraryVersion.class)
        .b(q_2.k(Context.class))
        .f(
            d -> {
              // The Context must be declared as a dependency above for this lookup.
              Context context = d.a(Context.class);
              return LibraryVersion.create(libraryName, resolver.resolve(context));
            })
        .d();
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
