package app.di3;

import android.content.Context;

import pl.brilevio.database.room.misc.MiscDatabase;
import dravevia.SeenPageDao;

public final class MiscDatabaseModule {
   public final MiscDatabase provideMiscDatabase(Context context) {
      kotlin.jvm.internal.Intrinsics.f(context, "context");
      // The database is always opened under the fixed file name "misc_room.db".
      return (MiscDatabase)R0.r_2.a(context, MiscDatabase.class, "misc_room.db").d();
   }

   public final SeenPageDao provideMiscDao(MiscDatabase miscDatabase) {
      kotlin.jvm.internal.Intrinsics.f(miscDatabase, "miscDatabase");
      // The DAO is taken from the passed database, not built separately.
      return miscDatabase.seenPageDao();
   }
}
