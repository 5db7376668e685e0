/*
 * Database-neutral view of a SQLite connection that covers transactions, SQL execution, compiled
 * statements and raw queries, so callers need not depend on one concrete database class.
 */
package db.sqlite;

import android.database.Cursor;

public interface SupportDatabase {

    void beginTransaction();

    void close();

    void endTransaction();

    void execSQL(String sql);

    void execSQL(String sql, Object[] object);

    boolean isDbLockedByCurrentThread();

    SqlStatement compileStatement(String sql);

    Cursor rawQuery(String sql, String[] selectionArgs);

    void setTransactionSuccessful();

    Object getRawDatabase();
}
