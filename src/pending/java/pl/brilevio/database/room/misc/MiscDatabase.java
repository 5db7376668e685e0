package pl.brilevio.database.room.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;

import R0.s_2;

import dravevia.SeenPageDao;

/**
 * Each DAO is exposed as an abstract accessor; MiscDatabase_Impl supplies the instances.
 */
public abstract class MiscDatabase extends s_2 {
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
