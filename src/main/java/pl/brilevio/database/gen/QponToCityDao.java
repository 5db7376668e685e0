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
import app.catalog.QponToCity;

/**
 * DAO for table "QPON_TO_CITY".
 * Links a qpon to a city (-2 for a qpon valid everywhere). The table has no primary key.
 */
public class QponToCityDao extends AbstractDao<QponToCity, Void> {

    public static final String TABLENAME = "QPON_TO_CITY";

    /**
     * Properties of entity QponToCity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property QponId = new Property(0, long.class, "qponId", false, "QPON_ID");
        public final static Property CityId = new Property(1, long.class, "cityId", false, "CITY_ID");
    }

    private DaoSession daoSession;

    public QponToCityDao(DaoConfig config) {
        super(config);
    }

    public QponToCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QPON_TO_CITY\" (" + //
                "\"QPON_ID\" INTEGER NOT NULL ," + // 0: qponId
                "\"CITY_ID\" INTEGER NOT NULL);"); // 1: cityId
        // A repeated pair is a conflict, which insertAll's INSERT OR IGNORE skips.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QPON_TO_CITY_QPON_ID_CITY_ID ON \"QPON_TO_CITY\"" +
                " (\"QPON_ID\",\"CITY_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QPON_TO_CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QponToCity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQponId());
        stmt.bindLong(2, entity.getCityId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QponToCity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQponId());
        stmt.bindLong(2, entity.getCityId());
    }

    @Override
    protected final void attachEntity(QponToCity entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public QponToCity readEntity(Cursor cursor, int offset) {
        QponToCity entity = new QponToCity( //
            cursor.getLong(offset + 0), // qponId
            cursor.getLong(offset + 1) // cityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QponToCity entity, int offset) {
        entity.setQponId(cursor.getLong(offset + 0));
        entity.setCityId(cursor.getLong(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(QponToCity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(QponToCity entity) {
        return null;
    }

    @Override
    public boolean hasKey(QponToCity entity) {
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
    public void insertAll(Iterable<QponToCity> entities) {
        DatabaseStatement statement = getInsertOrIgnoreStatement();
        db.beginTransaction();
        try {
            synchronized (statement) {
                for (QponToCity entity : entities) {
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
