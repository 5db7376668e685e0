/*
 * Sets up the greenDAO schema at version 22 for 31 tables. A helper subclass opens the database
 * and, on first creation, calls createAllTables. The master's constructor registers the same 31
 * DAO classes, so the base master fills daoConfigMap with one DaoConfig per class. newSession
 * hands that shared map to a DaoSession, which copies each config, so every DAO class must be
 * registered in the constructor before a session is made. Adding a table means changing
 * createAllTables, the constructor and DaoSession together.
 */
package app.catalog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import pl.brilevio.database.gen.BrowsingHistoryDao;
import pl.brilevio.database.gen.BulletPointDao;
import pl.brilevio.database.gen.CategoryDao;
import pl.brilevio.database.gen.CompanyDao;
import pl.brilevio.database.gen.CompanyToPlaceDao;
import pl.brilevio.database.gen.ContainerDao;
import pl.brilevio.database.gen.FavoriteFolderDao;
import pl.brilevio.database.gen.FavoriteNewspaperDao;
import pl.brilevio.database.gen.FavoriteQponDao;
import pl.brilevio.database.gen.FolderDao;
import pl.brilevio.database.gen.FolderFavoriteCountDao;
import pl.brilevio.database.gen.FolderToFolderDao;
import pl.brilevio.database.gen.FolderToNewspaperDao;
import pl.brilevio.database.gen.FolderToPlaceDao;
import pl.brilevio.database.gen.FolderToQponDao;
import pl.brilevio.database.gen.KeyValueDao;
import pl.brilevio.database.gen.MessageDao;
import pl.brilevio.database.gen.NewspaperDao;
import pl.brilevio.database.gen.NewspaperFavoriteCountDao;
import pl.brilevio.database.gen.NewspaperToCategoryDao;
import pl.brilevio.database.gen.NewspaperToPlaceDao;
import pl.brilevio.database.gen.PageDao;
import pl.brilevio.database.gen.PlaceDao;
import pl.brilevio.database.gen.PlaceExtraDao;
import pl.brilevio.database.gen.PrizeDao;
import pl.brilevio.database.gen.QponDao;
import pl.brilevio.database.gen.QponFavoriteCountDao;
import pl.brilevio.database.gen.QponToCategoryDao;
import pl.brilevio.database.gen.QponToCityDao;
import pl.brilevio.database.gen.RibbonDao;
import pl.brilevio.database.gen.SuggestionDao;

/**
 * Master of DAO (schema version 22): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to DevOpenHelper. The platform open helper compares it with
     * the version stored in the database file and takes the upgrade path when the stored one is
     * lower. Any schema change therefore needs this number raised, e.g. from 22 to 23, or existing
     * installs keep their old tables.
     */
    public static final int SCHEMA_VERSION = 22;

    /** Creates underlying database tables using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        KeyValueDao.createTable(db, ifNotExists);
        RibbonDao.createTable(db, ifNotExists);

        CategoryDao.createTable(db, ifNotExists);
        PlaceDao.createTable(db, ifNotExists);
        PlaceExtraDao.createTable(db, ifNotExists);
        CompanyDao.createTable(db, ifNotExists);
        CompanyToPlaceDao.createTable(db, ifNotExists);
        QponDao.createTable(db, ifNotExists);
        QponToCityDao.createTable(db, ifNotExists);
        QponToCategoryDao.createTable(db, ifNotExists);
        NewspaperDao.createTable(db, ifNotExists);
        PageDao.createTable(db, ifNotExists);
        NewspaperToPlaceDao.createTable(db, ifNotExists);
        NewspaperToCategoryDao.createTable(db, ifNotExists);
        FolderDao.createTable(db, ifNotExists);
        FolderToPlaceDao.createTable(db, ifNotExists);
        FolderToQponDao.createTable(db, ifNotExists);
        FolderToNewspaperDao.createTable(db, ifNotExists);
        FolderToFolderDao.createTable(db, ifNotExists);
        ContainerDao.createTable(db, ifNotExists);
        PrizeDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        SuggestionDao.createTable(db, ifNotExists);
        BulletPointDao.createTable(db, ifNotExists);
        FavoriteQponDao.createTable(db, ifNotExists);
        FavoriteNewspaperDao.createTable(db, ifNotExists);
        FavoriteFolderDao.createTable(db, ifNotExists);
        QponFavoriteCountDao.createTable(db, ifNotExists);
        FolderFavoriteCountDao.createTable(db, ifNotExists);
        NewspaperFavoriteCountDao.createTable(db, ifNotExists);
        BrowsingHistoryDao.createTable(db, ifNotExists);
    }

    /**
     * Wraps the platform database so the rest of the master only deals with Database.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * super stores the database and the schema version. Each registerDaoClass then builds a
     * DaoConfig for that DAO class, holding its table and column properties, and stores it in
     * daoConfigMap keyed by the class. That class is exactly the key DaoSession looks up.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DAOs declared without type arguments are passed as a raw Class.
        registerDaoClass((Class) KeyValueDao.class);
        registerDaoClass(RibbonDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(PlaceDao.class);
        registerDaoClass(PlaceExtraDao.class);

        registerDaoClass(CompanyDao.class);
        registerDaoClass(CompanyToPlaceDao.class);
        registerDaoClass((Class) QponDao.class);
        registerDaoClass(QponToCityDao.class);
        registerDaoClass(QponToCategoryDao.class);

        registerDaoClass(NewspaperDao.class);
        registerDaoClass(PageDao.class);
        registerDaoClass(NewspaperToPlaceDao.class);
        registerDaoClass(NewspaperToCategoryDao.class);
        registerDaoClass((Class) FolderDao.class);

        registerDaoClass((Class) FolderToPlaceDao.class);
        registerDaoClass((Class) FolderToQponDao.class);
        registerDaoClass((Class) FolderToNewspaperDao.class);
        registerDaoClass((Class) FolderToFolderDao.class);
        registerDaoClass(ContainerDao.class);

        registerDaoClass(PrizeDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(SuggestionDao.class);
        registerDaoClass(BulletPointDao.class);
        registerDaoClass((Class) FavoriteQponDao.class);

        registerDaoClass((Class) FavoriteNewspaperDao.class);
        registerDaoClass((Class) FavoriteFolderDao.class);
        registerDaoClass((Class) QponFavoriteCountDao.class);
        registerDaoClass((Class) FolderFavoriteCountDao.class);
        registerDaoClass(NewspaperFavoriteCountDao.class);

        registerDaoClass(BrowsingHistoryDao.class);
    }

    /**
     * Session scope keeps one object per primary key inside the returned session, so two loads of
     * the same row give the same instance until clearAllCaches. The master itself caches no
     * entities; it only holds the configs that every new session copies.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope, e.g. IdentityScopeType.None, under which each load builds
     * a fresh object and nothing is cached.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Abstract, so subclasses (app.history.SchemaUpgrader) supply the upgrade steps. Only table
     * creation is defined here.
     */
    public abstract static class DevOpenHelper extends DatabaseOpenHelper {
        /**
         * name is the database file name handed to the platform open helper, and a null factory
         * means default cursors. The version is fixed to SCHEMA_VERSION, so subclasses always open
         * at that version.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only when the database has no stored version yet, so no tables exist
            // and false is enough.
            DaoMaster.createAllTables(db, false);
        }
    }

}
