/*
 * Supplies the Gson from AppModule.createLenientGson, which adds the ISO8601 Date adapter and
 * lenient mode to the adapters createGson uses. Nothing is cached, so each get() builds a new
 * instance.
 */
package app.di4;

import com.google.gson.Gson;

public final class LenientGsonFactory implements dagger.internal.Factory {

    private final AppModule module;

    public LenientGsonFactory(AppModule module) {
        this.module = module;
    }

    public static LenientGsonFactory create(AppModule module) {
        return new LenientGsonFactory(module);
    }

    public static Gson provideLenientGson(AppModule module) {
        return (Gson) dagger.internal.Preconditions.checkNotNull(module.createLenientGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        return provideLenientGson(module);
    }
}
