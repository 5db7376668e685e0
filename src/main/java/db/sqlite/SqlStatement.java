/*
 * Database-neutral compiled statement: bind values by index, execute or insert, then close.
 * getRawStatement exposes the backing object.
 */
package db.sqlite;

public interface SqlStatement {

    void clearBindings();

    void close();

    void bindString(int index, String string);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void execute();

    long executeInsert();

    Object getRawStatement();
}
