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
import app.catalog.CompanyToPlace;

/**
 * DAO for table "COMPANY_TO_PLACE".
 * Links a company to a place. The table has no primary key.
 */
public class CompanyToPlaceDao extends AbstractDao<CompanyToPlace, Void> {

    public static final String TABLENAME = "COMPANY_TO_PLACE";

    /**
     * Properties of entity CompanyToPlace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CompanyId = new Property(0, long.class, "companyId", false, "COMPANY_ID");
        public final static Property PlaceId = new Property(1, long.class, "placeId", false, "PLACE_ID");
    }

    private DaoSession daoSession;

    public CompanyToPlaceDao(DaoConfig config) {
        super(config);
    }

    public CompanyToPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_TO_PLACE\" (" + //
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 0: companyId
                "\"PLACE_ID\" INTEGER NOT NULL);"); // 1: placeId
        // A repeated pair is a conflict, which insertAll's INSERT OR IGNORE skips.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COMPANY_TO_PLACE_COMPANY_ID_PLACE_ID ON \"COMPANY_TO_PLACE\"" +
                " (\"COMPANY_ID\",\"PLACE_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_TO_PLACE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyToPlace entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCompanyId());
        stmt.bindLong(2, entity.getPlaceId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyToPlace entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCompanyId());
        stmt.bindLong(2, entity.getPlaceId());
    }

    @Override
    protected final void attachEntity(CompanyToPlace entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CompanyToPlace readEntity(Cursor cursor, int offset) {
        CompanyToPlace entity = new CompanyToPlace( //
            cursor.getLong(offset + 0), // companyId
            cursor.getLong(offset + 1) // placeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompanyToPlace entity, int offset) {
        entity.setCompanyId(cursor.getLong(offset + 0));
        entity.setPlaceId(cursor.getLong(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(CompanyToPlace entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CompanyToPlace entity) {
        return null;
    }

    @Override
    public boolean hasKey(CompanyToPlace entity) {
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
    public void insertAll(Iterable<CompanyToPlace> entities) {
        DatabaseStatement statement = getInsertOrIgnoreStatement();
        db.beginTransaction();
        try {
            synchronized (statement) {
                for (CompanyToPlace entity : entities) {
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
