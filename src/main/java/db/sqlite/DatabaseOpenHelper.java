/*
 * Adapts SQLiteOpenHelper callbacks to the SupportDatabase abstraction: onCreate and onOpen each
 * wrap the framework database and forward it to createDatabase or openDatabase. Subclasses must
 * implement createDatabase, and also onUpgrade, because SQLiteOpenHelper declares it abstract and
 * it is not handled here.
 */
package db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String databaseName;
    private final int version;

    private boolean migrationPending = true;

    public DatabaseOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, databaseName, cursorFactory, version);
        this.context = context;
        this.databaseName = databaseName;
        this.version = version;
    }

    public abstract void createDatabase(SupportDatabase db);

    /**
     * Hook run on every open. It is empty by default, so overriding it is optional.
     */
    public void openDatabase(SupportDatabase db) {

    }

    /**
     * Override this to supply a different SupportDatabase; both callbacks go through it, so one
     * override changes both create and open.
     */
    protected SupportDatabase wrapDatabase(SQLiteDatabase db) {
        return new FrameworkDatabase(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SupportDatabase wrapper = wrapDatabase(db);
        createDatabase(wrapper);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        SupportDatabase wrapper = wrapDatabase(db);
        openDatabase(wrapper);
    }
}
