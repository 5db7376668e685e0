/*
 * Builds and caches the SQL for one table: compiled delete, insert, insert-or-replace and update
 * statements, plus select text with and without a key filter. The constructor's columns feed
 * inserts, updates and selects, while whereColumns form the key match for delete, update and the
 * filtered select. Each statement is compiled on first request and then the stored one is handed
 * to every later caller, so all callers share one compiled statement per kind.
 */
package app.db.statements;

import db.sqlite.SqlStatement;
import db.sqlite.SupportDatabase;

import org.greenrobot.greendao.internal.SqlUtils;

public class TableStatements {

    private final String[] columns;
    private final SupportDatabase db;
    private SqlStatement deleteStatement;
    private SqlStatement insertOrReplaceStatement;
    private SqlStatement insertStatement;
    private volatile String selectSql;
    private volatile String selectWhereSql;
    private final String tableName;
    private SqlStatement updateStatement;
    private final String[] whereColumns;

    public TableStatements(SupportDatabase db, String tableName, String[] columns, String[] whereColumns) {
        this.db = db;
        this.tableName = tableName;
        this.columns = columns;
        this.whereColumns = whereColumns;
    }

    /**
     * Builds a DELETE through greenDAO's SqlUtils whose WHERE matches whereColumns; the insert and
     * update getters follow the same compile-then-publish steps.
     */
    public SqlStatement getDeleteStatement() {
        if (this.deleteStatement == null) {
            // Compiled outside the lock; a statement that lost the race is closed.
            SqlStatement newStatement = this.db.compileStatement(SqlUtils.createSqlDelete(this.tableName, this.whereColumns));
            synchronized (this) {
                if (this.deleteStatement == null) {
                    this.deleteStatement = newStatement;
                }
            }
            if (this.deleteStatement != newStatement) {
                newStatement.close();
            }
        }
        return this.deleteStatement;
    }

    public SqlStatement getInsertOrReplaceStatement() {
        if (this.insertOrReplaceStatement == null) {
            // INSERT OR REPLACE over all columns, so a row that hits an existing key replaces it
            // instead of failing.
            SqlStatement newStatement = this.db.compileStatement(SqlUtils.createSqlInsert("INSERT OR REPLACE INTO ", this.tableName, this.columns));
            synchronized (this) {
                if (this.insertOrReplaceStatement == null) {
                    this.insertOrReplaceStatement = newStatement;
                }
            }
            if (this.insertOrReplaceStatement != newStatement) {
                newStatement.close();
            }
        }
        return this.insertOrReplaceStatement;
    }

    public SqlStatement getInsertStatement() {
        if (this.insertStatement == null) {
            // Plain INSERT over all columns, so a conflicting key makes execution fail instead of
            // replacing the row.
            SqlStatement newStatement = this.db.compileStatement(SqlUtils.createSqlInsert("INSERT INTO ", this.tableName, this.columns));
            synchronized (this) {
                if (this.insertStatement == null) {
                    this.insertStatement = newStatement;
                }
            }
            if (this.insertStatement != newStatement) {
                newStatement.close();
            }
        }
        return this.insertStatement;
    }

    public String getSelectSql() {
        // No lock here: concurrent callers may each build the string, but they build equal text
        // and the volatile field makes the stored value visible to other threads.
        if (this.selectSql == null) {
            // T is the table alias that greenDAO puts before each column, and false asks for a
            // non-distinct select.
            this.selectSql = SqlUtils.createSqlSelect(this.tableName, "T", this.columns, false);
        }
        return this.selectSql;
    }

    public String getSelectWhereSql() {
        if (this.selectWhereSql == null) {
            StringBuilder query = new StringBuilder(getSelectSql());
            // The select text ends with a space, so WHERE can follow it directly;
            // appendColumnsEqValue then adds one T.column=? per whereColumns entry, so bind
            // arguments follow whereColumns order.
            query.append("WHERE ");
            SqlUtils.appendColumnsEqValue(query, "T", this.whereColumns);
            this.selectWhereSql = query.toString();
        }
        return this.selectWhereSql;
    }

    public SqlStatement getUpdateStatement() {
        if (this.updateStatement == null) {
            // The text sets every column and then matches on whereColumns, so positional binds go
            // columns first, then the key values.
            SqlStatement newStatement = this.db.compileStatement(SqlUtils.createSqlUpdate(this.tableName, this.columns, this.whereColumns));
            synchronized (this) {
                if (this.updateStatement == null) {
                    this.updateStatement = newStatement;
                }
            }
            if (this.updateStatement != newStatement) {
                newStatement.close();
            }
        }
        return this.updateStatement;
    }
}
