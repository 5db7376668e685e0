/*
 * Builds a FileManager by passing a Context and a Gson, each taken from a provider, to
 * AppModule.createFileManager. That method creates a new FileManagerImpl on every get().
 */
package app.di4;

import android.content.Context;

import cloud.priravo.sdk.internal.interfaces.FileManager;

import com.google.gson.Gson;

public final class FileManagerFactory implements dagger.internal.Factory {

    private final AppModule module;
    private final javax.inject.Provider contextProvider;
    /**
     * Whether this is the strict or the lenient Gson depends on which provider is passed in;
     * FileManagerImpl receives it unchanged.
     */
    private final javax.inject.Provider gsonProvider;

    public FileManagerFactory(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static FileManagerFactory create(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider gsonProvider) {
        return new FileManagerFactory(module, contextProvider, gsonProvider);
    }

    public static FileManager provideFileManager(AppModule module, Context context, Gson gson) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return (FileManager) dagger.internal.Preconditions.checkNotNull(module.createFileManager(context, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FileManager get() {
        return provideFileManager(module, (Context) contextProvider.get(), (Gson) gsonProvider.get());
    }
}
