package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import app.catalog.DaoSession;
import app.catalog.QponToCategory;

/**
 * DAO for table "QPON_TO_CATEGORY".
 * Links a qpon to a category. The table has no primary key.
 */
public class QponToCategoryDao extends AbstractDao<QponToCategory, Void> {

    public static final String TABLENAME = "QPON_TO_CATEGORY";

    /**
     * Properties of entity QponToCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property QponId = new Property(0, long.class, "qponId", false, "QPON_ID");
        public final static Property CategoryId = new Property(1, long.class, "categoryId", false, "CATEGORY_ID");
    }

    private DaoSession daoSession;

    public QponToCategoryDao(DaoConfig config) {
        super(config);
    }

    public QponToCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QPON_TO_CATEGORY\" (" + //
                "\"QPON_ID\" INTEGER NOT NULL ," + // 0: qponId
                "\"CATEGORY_ID\" INTEGER NOT NULL);"); // 1: categoryId
        // A repeated pair is a conflict, which insertAll's INSERT OR IGNORE skips.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QPON_TO_CATEGORY_QPON_ID_CATEGORY_ID ON \"QPON_TO_CATEGORY\"" +
                " (\"QPON_ID\",\"CATEGORY_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QPON_TO_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QponToCategory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQponId());
        stmt.bindLong(2, entity.getCategoryId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QponToCategory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQponId());
        stmt.bindLong(2, entity.getCategoryId());
    }

    @Override
    protected final void attachEntity(QponToCategory entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public QponToCategory readEntity(Cursor cursor, int offset) {
        QponToCategory entity = new QponToCategory( //
            cursor.getLong(offset + 0), // qponId
            cursor.getLong(offset + 1) // categoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QponToCategory entity, int offset) {
        entity.setQponId(cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.getLong(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(QponToCategory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(QponToCategory entity) {
        return null;
    }

    @Override
    public boolean hasKey(QponToCategory entity) {
        // The table has no primary key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    private DatabaseStatement insertOrIgnoreStatement;

    /** Lazily compiles the shared "INSERT OR IGNORE" statement for this table. */
    private synchronized DatabaseStatement getInsertOrIgnoreStatement() {
        if (insertOrIgnoreStatement == null) {
            String sql = SqlUtils.createSqlInsert("INSERT OR IGNORE INTO ", config.tablename, config.allColumns);
            insertOrIgnoreStatement = db.compileStatement(sql);
        }
        return insertOrIgnoreStatement;
    }

    /**
     * Inserts all links in one transaction; a link that is already stored is skipped. If a row
     * fails, the whole batch is rolled back.
     */
    public void insertAll(Iterable<QponToCategory> entities) {
        DatabaseStatement statement = getInsertOrIgnoreStatement();
        db.beginTransaction();
        try {
            synchronized (statement) {
                for (QponToCategory entity : entities) {
                    bindValues(statement, entity);
                    statement.execute();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}
