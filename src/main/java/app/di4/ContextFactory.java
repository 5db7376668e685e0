/*
 * Supplies the application Context held by AppModule and checks that it is not null. get()
 * delegates to the static provideContext, which needs no providers.
 */
package app.di4;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory {

    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        // Throws NullPointerException with this message if getContext returns null.
        return (Context) dagger.internal.Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
