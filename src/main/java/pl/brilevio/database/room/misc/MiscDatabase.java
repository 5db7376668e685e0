/*
 * Declares the Room database that gives access to the seen-page DAO. Subclasses supply the DAO and
 * the schema handling.
 */
package pl.brilevio.database.room.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.room.RoomDatabase;

import dravevia.SeenPageDao;

public abstract class MiscDatabase extends RoomDatabase {
    public abstract SeenPageDao seenPageDao();

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
