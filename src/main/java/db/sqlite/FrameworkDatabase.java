/*
 * Implements SupportDatabase by forwarding each call to a framework SQLiteDatabase, so code
 * written against the interface runs on Android's built-in SQLite. Compiled statements are wrapped
 * in FrameworkStatement. getRawDatabase returns the wrapped object for callers that need the
 * platform type.
 */
package db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class FrameworkDatabase implements SupportDatabase {

    private final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        // Pair this with endTransaction in a finally block; the changes commit only if
        // setTransactionSuccessful was called before endTransaction, and otherwise roll back.
        database.beginTransaction();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public void execSQL(String sql, Object[] object) {
        database.execSQL(sql, object);
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new FrameworkStatement(database.compileStatement(sql));
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public Object getRawDatabase() {
        return database;
    }
}
