package app.di3;

import pl.brilevio.database.room.misc.MiscDatabase;
import dravevia.SeenPageDao;

/**
 * Supplies the SeenPageDao of whatever MiscDatabase the provider yields, through
 * MiscDatabaseModule.provideMiscDao.
 */
public final class MiscDaoFactory implements N5.c_2 {
   private final MiscDatabaseModule module;
   private final p6.a_2 databaseProvider;

   public MiscDaoFactory(MiscDatabaseModule module, p6.a_2 databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   public static MiscDaoFactory create(MiscDatabaseModule module, p6.a_2 databaseProvider) {
      return new MiscDaoFactory(module, databaseProvider);
   }

   public static SeenPageDao provideMiscDao(MiscDatabaseModule module, MiscDatabase database) {
      return (SeenPageDao)N5.e_2.f(module.provideMiscDao(database));
   }

   @Override
   public SeenPageDao get() {
      // The provider must yield a MiscDatabase, or ClassCastException is thrown.
      return provideMiscDao(this.module, (MiscDatabase)this.databaseProvider.get());
   }
}
