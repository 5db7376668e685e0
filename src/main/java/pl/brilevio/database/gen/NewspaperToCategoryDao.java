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
import app.catalog.NewspaperToCategory;

/**
 * DAO for table "NEWSPAPER_TO_CATEGORY".
 * Links a newspaper to a category. The table has no primary key.
 */
public class NewspaperToCategoryDao extends AbstractDao<NewspaperToCategory, Void> {

    public static final String TABLENAME = "NEWSPAPER_TO_CATEGORY";

    /**
     * Properties of entity NewspaperToCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property NewspaperId = new Property(0, long.class, "newspaperId", false, "NEWSPAPER_ID");
        public final static Property CategoryId = new Property(1, long.class, "categoryId", false, "CATEGORY_ID");
    }

    private DaoSession daoSession;

    public NewspaperToCategoryDao(DaoConfig config) {
        super(config);
    }

    public NewspaperToCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_TO_CATEGORY\" (" + //
                "\"NEWSPAPER_ID\" INTEGER NOT NULL ," + // 0: newspaperId
                "\"CATEGORY_ID\" INTEGER NOT NULL);"); // 1: categoryId
        // A repeated pair is a conflict, which insertAll's INSERT OR IGNORE skips.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWSPAPER_TO_CATEGORY_NEWSPAPER_ID_CATEGORY_ID ON \"NEWSPAPER_TO_CATEGORY\"" +
                " (\"NEWSPAPER_ID\",\"CATEGORY_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_TO_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperToCategory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNewspaperId());
        stmt.bindLong(2, entity.getCategoryId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperToCategory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNewspaperId());
        stmt.bindLong(2, entity.getCategoryId());
    }

    @Override
    protected final void attachEntity(NewspaperToCategory entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public NewspaperToCategory readEntity(Cursor cursor, int offset) {
        NewspaperToCategory entity = new NewspaperToCategory( //
            cursor.getLong(offset + 0), // newspaperId
            cursor.getLong(offset + 1) // categoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewspaperToCategory entity, int offset) {
        entity.setNewspaperId(cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.getLong(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(NewspaperToCategory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(NewspaperToCategory entity) {
        return null;
    }

    @Override
    public boolean hasKey(NewspaperToCategory entity) {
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
    public void insertAll(Iterable<NewspaperToCategory> entities) {
        DatabaseStatement statement = getInsertOrIgnoreStatement();
        db.beginTransaction();
        try {
            synchronized (statement) {
                for (NewspaperToCategory entity : entities) {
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
