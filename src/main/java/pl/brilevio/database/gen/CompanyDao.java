/*
 * Maps Company2 entities to COMPANY rows through greenDAO's AbstractDao, and attaches each entity
 * it handles to the DaoSession. The key is a primitive long bound on every write, so rows keep the
 * id the entity carries rather than one SQLite assigns. bindValues writes id, name, logo, homePage
 * and bgColor in column order, and the readEntity methods read them back from the same positions.
 * attachEntity hands the session to the entity after the base class's own attach step.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.catalog.DaoSession;
import app.catalog.Company2;

/**
 * DAO for table "COMPANY".
 * Companies, i.e. brands (entity Company2). BACKGROUND_COLOR was added in schema 6.
 */
public class CompanyDao extends AbstractDao<Company2, Long> {

    public static final String TABLENAME = "COMPANY";

    /**
     * Properties of entity Company2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property HomePage = new Property(3, String.class, "homePage", false, "HOME_PAGE");
        /**
         * The entity field is bgColor while the column is BACKGROUND_COLOR. The column is
         * nullable, so a company without a colour reads back as null.
         */
        public final static Property BackgroundColor = new Property(4, String.class, "bgColor", false, "BACKGROUND_COLOR");
    }

    /**
     * This field is set only by the two-argument constructor, and attachEntity passes it to every
     * entity this DAO attaches.
     */
    private DaoSession daoSession;

    public CompanyDao(DaoConfig config) {
        super(config);
    }

    public CompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is NOT NULL, so every text column may hold NULL. _id has no AUTOINCREMENT, so
        // the caller's id is the one stored.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"LOGO\" TEXT ," + // 2: logo
                "\"HOME_PAGE\" TEXT ," + // 3: homePage
                "\"BACKGROUND_COLOR\" TEXT);"); // 4: bgColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Company2 entity) {
        // Clearing matters because nullable strings are bound only when non-null. An unbound index
        // then writes NULL instead of the previous company's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }

        String homePage = entity.getHomePage();
        if (homePage != null) {
            stmt.bindString(4, homePage);
        }

        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(5, bgColor);
        }
    }

    /**
     * This overload does the same binding for the platform statement type, so indices 1 to 5 must
     * match the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Company2 entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }

        String homePage = entity.getHomePage();
        if (homePage != null) {
            stmt.bindString(4, homePage);
        }

        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(5, bgColor);
        }
    }

    @Override
    protected final void attachEntity(Company2 entity) {
        // The base class's step runs first, then daoSession is passed to the entity. With the
        // one-argument constructor that value is null.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Company2 readEntity(Cursor cursor, int offset) {
        // Each nullable text column is checked with isNull first, while _id is NOT NULL and read
        // directly. With offset 5 in a joined cursor, name is column 6 and bgColor is column 9.
        Company2 entity = new Company2( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // homePage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // bgColor
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Company2 entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHomePage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Company2 entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id equals the bound _id, so an entity inserted with
        // id 12 keeps 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Company2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Company2 entity) {
        // Every Company2 has a primitive id, so there is no unkeyed state to report and the call
        // throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert after inserting.
        return true;
    }

}
