/*
 * Provides the Room MiscDatabase. get() resolves a Context, and MiscDatabaseModule builds the
 * database from it. Nothing here caches, so each get() calls Room's builder again and returns a
 * new database object. The static helper throws if build() gave null.
 */
package app.di3;

import android.content.Context;

import pl.brilevio.database.room.misc.MiscDatabase;

public final class MiscDatabaseFactory implements dagger.internal.Factory {
   private final MiscDatabaseModule module;
   private final javax.inject.Provider contextProvider;

   public MiscDatabaseFactory(MiscDatabaseModule module, javax.inject.Provider contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static MiscDatabaseFactory create(MiscDatabaseModule module, javax.inject.Provider contextProvider) {
      return new MiscDatabaseFactory(module, contextProvider);
   }

   public static MiscDatabase provideMiscDatabase(MiscDatabaseModule module, Context context) {
      return (MiscDatabase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMiscDatabase(context));
   }

   @Override
   public MiscDatabase get() {
      return provideMiscDatabase(this.module, (Context)this.contextProvider.get());
   }
}
