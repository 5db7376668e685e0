/*
 * Opens the Room database file misc_room.db with the default builder settings and takes the
 * SeenPageDao from a given database. Both methods throw on a null argument.
 */
package app.di3;

import android.content.Context;

import pl.brilevio.database.room.misc.MiscDatabase;
import dravevia.SeenPageDao;

public final class MiscDatabaseModule {
   public final MiscDatabase provideMiscDatabase(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      return androidx.room.Room.databaseBuilder(context, MiscDatabase.class, "misc_room.db").build();
   }

   public final SeenPageDao provideMiscDao(MiscDatabase miscDatabase) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miscDatabase, "miscDatabase");
      return miscDatabase.seenPageDao();
   }
}
