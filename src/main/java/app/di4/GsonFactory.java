/*
 * Supplies the Gson from AppModule.createGson, which has the Action and Uri adapters but neither
 * the Date adapter nor lenient mode. Each get() builds a new Gson.
 */
package app.di4;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory {

    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(AppModule module) {
        return (Gson) dagger.internal.Preconditions.checkNotNull(module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
