/*
 * Implements SqlStatement by delegating to a framework SQLiteStatement, so statements compiled
 * through FrameworkDatabase can be bound and run through the interface.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

public class FrameworkStatement implements SqlStatement {

    private final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() {
        statement.close();
    }

    /**
     * Bind indexes are 1-based and match the position of each ? in the SQL.
     */
    @Override
    public void bindString(int index, String string) {
        statement.bindString(index, string);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void execute() {
        statement.execute();
    }

    /**
     * Returns the new row's id, or -1 if the insert added no row.
     */
    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public Object getRawStatement() {
        return statement;
    }
}
