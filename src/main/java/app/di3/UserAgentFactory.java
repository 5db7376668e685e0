/*
 * Provider over CoreModule.provideUserAgentProvider. Each get() builds a new UserAgentProvider,
 * which computes its user-agent string in its constructor, and a null result would throw.
 */
package app.di3;

import adinfo.UserAgentSupplier;

public final class UserAgentFactory implements dagger.internal.Factory {
   private final CoreModule module;

   public UserAgentFactory(CoreModule module) {
      this.module = module;
   }

   public static UserAgentFactory create(CoreModule module) {
      return new UserAgentFactory(module);
   }

   public static UserAgentSupplier provideUserAgentProvider(CoreModule module) {
      return (UserAgentSupplier)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserAgentProvider());
   }

   @Override
   public UserAgentSupplier get() {
      return provideUserAgentProvider(this.module);
   }
}
