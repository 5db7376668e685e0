/*
 * Provides the SeenPageDao. get() resolves a MiscDatabase from its provider, and
 * MiscDatabaseModule returns that database's seenPageDao(), so the DAO is tied to whichever
 * database instance the provider supplies. The static helper throws on a null DAO.
 */
package app.di3;

import pl.brilevio.database.room.misc.MiscDatabase;
import dravevia.SeenPageDao;

public final class MiscDaoFactory implements dagger.internal.Factory {
   private final MiscDatabaseModule module;
   private final javax.inject.Provider databaseProvider;

   public MiscDaoFactory(MiscDatabaseModule module, javax.inject.Provider databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   public static MiscDaoFactory create(MiscDatabaseModule module, javax.inject.Provider databaseProvider) {
      return new MiscDaoFactory(module, databaseProvider);
   }

   public static SeenPageDao provideMiscDao(MiscDatabaseModule module, MiscDatabase database) {
      return (SeenPageDao)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMiscDao(database));
   }

   @Override
   public SeenPageDao get() {
      // A null database is rejected inside the module before seenPageDao() is called.
      return provideMiscDao(this.module, (MiscDatabase)this.databaseProvider.get());
   }
}
