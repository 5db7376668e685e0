package app.di3;

import android.content.Context;

import pl.brilevio.database.room.misc.MiscDatabase;

/**
 * Supplies MiscDatabase through MiscDatabaseModule, using the Context from the injected provider.
 */
public final class MiscDatabaseFactory implements N5.c_2 {
   private final MiscDatabaseModule module;
   private final p6.a_2 contextProvider;

   public MiscDatabaseFactory(MiscDatabaseModule module, p6.a_2 contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static MiscDatabaseFactory create(MiscDatabaseModule module, p6.a_2 contextProvider) {
      return new MiscDatabaseFactory(module, contextProvider);
   }

   public static MiscDatabase provideMiscDatabase(MiscDatabaseModule module, Context context) {
      return (MiscDatabase)N5.e_2.f(module.provideMiscDatabase(context));
   }

   @Override
   public MiscDatabase get() {
      // Each get() calls the module again, and the provider must yield a Context.
      return provideMiscDatabase(this.module, (Context)this.contextProvider.get());
   }
}
