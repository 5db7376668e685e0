/*
 * Supplies the SDK's HTTP client by holding an AppModule and four providers. On each get() it
 * pulls a Context, Gson, PlatformIdentifier and Resolver and passes them to
 * AppModule.createApiService. A component wires it through the static create and calls get()
 * whenever the client is needed.
 */
package app.di4;

import android.content.Context;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;
import cloud.priravo.sdk.resolver.Resolver;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The HTTP client of the SDK backend. Caches nothing; SdkComponent decides what is kept.
 */
public final class ApiServiceFactory implements Factory<RetrofitApiServiceImpl> {
    private final AppModule module;
    /**
     * Providers are stored rather than resolved values, so none of the four inputs is built until
     * get() runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PlatformIdentifier> platformIdentifierProvider;
    private final Provider<Resolver> resolverProvider;

    public ApiServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<PlatformIdentifier> platformIdentifierProvider, Provider<Resolver> resolverProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.platformIdentifierProvider = platformIdentifierProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ApiServiceFactory create(AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<PlatformIdentifier> platformIdentifierProvider, Provider<Resolver> resolverProvider) {
        return new ApiServiceFactory(module, contextProvider, gsonProvider, platformIdentifierProvider, resolverProvider);
    }

    @Override
    public RetrofitApiServiceImpl get() {
        // Arguments are resolved in declaration order, from the Context first to the Resolver
        // last. A null return from createApiService makes checkNotNull throw a
        // NullPointerException carrying this message instead of handing null to the caller.
        return Preconditions.checkNotNull(module.createApiService(contextProvider.get(), gsonProvider.get(), platformIdentifierProvider.get(), resolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
