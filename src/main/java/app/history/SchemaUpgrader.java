/*
 * Upgrades the app's SQLite schema in place when the open helper reports a newer version.
 * onUpgrade enters a switch at the stored old version and falls through every later case, so a
 * database at version N gets each migration from N to the last, in order. Most steps add columns
 * through SqlMigrations; others drop tables, copy favorites into new tables, or first check that a
 * table or column exists. The parent's onUpgrade is not called, so its handling does not run.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.catalog.DaoMaster;

import pl.brilevio.database.gen.CategoryDao;
import pl.brilevio.database.gen.CompanyDao;
import pl.brilevio.database.gen.ContainerDao;
import pl.brilevio.database.gen.FolderDao;
import pl.brilevio.database.gen.FolderToFolderDao;
import pl.brilevio.database.gen.FolderToNewspaperDao;
import pl.brilevio.database.gen.FolderToQponDao;
import pl.brilevio.database.gen.MessageDao;
import pl.brilevio.database.gen.NewspaperDao;
import pl.brilevio.database.gen.PrizeDao;
import pl.brilevio.database.gen.QponDao;
import pl.brilevio.database.gen.QponFavoriteCountDao;

public class SchemaUpgrader extends DaoMaster.DevOpenHelper {

    public SchemaUpgrader(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    private void addBrandIdIfMissing(SQLiteDatabase db) {
        // SQLite rejects ADD COLUMN for a name that already exists, so the column is added only
        // when it is missing.
        if (isBrandIdMissing(db)) {
            SqlMigrations.addIntegerColumn(db, "FOLDER", FolderDao.Properties.BrandId);
        }
    }

    /**
     * Reads the column set of FOLDER from a one-row query. getColumnIndex returns -1 when BrandId
     * is absent. This works even on an empty table, because the cursor's columns come from the
     * statement.
     */
    private boolean isBrandIdMissing(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT * FROM FOLDER LIMIT 1", null);
        int index = c.getColumnIndex(FolderDao.Properties.BrandId.columnName);
        c.close();

        return index < 0;
    }

    /**
     * newVersion is not read. Old version 19, for example, runs the MESSAGE TrackingLabels step,
     * then the SAVED_OFFER and QPON_TO_PLACE drops, then breaks. Versions with no case, such as 0
     * or 22 and above, reach default and change nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Cases fall through so every later migration runs as well.
        switch (oldVersion) {
            case 1:
                SqlMigrations.addDateColumn(db, "NEWSPAPER", NewspaperDao.Properties.PublishDate);
                SqlMigrations.addDateColumn(db, "FOLDER_TO_NEWSPAPER", FolderToNewspaperDao.Properties.PublishDate);

            case 2:
                SqlMigrations.addIntegerColumn(db, "QPON", QponDao.Properties.Price);

            case 3:
                SqlMigrations.addIntegerColumn(db, "QPON", QponDao.Properties.PrizeActionId);

            case 4:
                addBrandIdIfMissing(db);

            case 5:
                SqlMigrations.addTextColumn(db, "COMPANY", CompanyDao.Properties.BackgroundColor);

            case 6:
                SqlMigrations.addTextColumn(db, "QPON", QponDao.Properties.UvpCurrent);
                SqlMigrations.addTextColumn(db, "QPON", QponDao.Properties.UvpPrevious);
                SqlMigrations.addTextColumn(db, "QPON", QponDao.Properties.UvpEnhanced);

            case 7:
                SqlMigrations.addTextColumn(db, "FOLDER_TO_QPON", FolderToQponDao.Properties.SortName);
                SqlMigrations.addTextColumn(db, "FOLDER_TO_NEWSPAPER", FolderToNewspaperDao.Properties.SortName);
                SqlMigrations.addTextColumn(db, "FOLDER_TO_FOLDER", FolderToFolderDao.Properties.SortName);

                SqlMigrations.addTextColumn(db, "QPON", QponDao.Properties.SortName);
                SqlMigrations.addTextColumn(db, "NEWSPAPER", NewspaperDao.Properties.SortName);
                SqlMigrations.addTextColumn(db, "FOLDER", FolderDao.Properties.SortName);

            case 8:
                // Reads favorite flags from QPON, NEWSPAPER and FOLDER and writes them into newly
                // created favorite tables. A database upgraded from version 9 or later skips this
                // step.
                new FavoriteMigration(db).migrateFavorites();

            case 9:
                SqlMigrations.addTextColumn(db, "FOLDER", FolderDao.Properties.LogoBackgroundColor);

            case 10:
                SqlMigrations.addBooleanColumn(db, "QPON", QponDao.Properties.EndDateVisible);
                SqlMigrations.addBooleanColumn(db, "NEWSPAPER", NewspaperDao.Properties.EndDateVisible);

                SqlMigrations.addTextColumn(db, "QPON", QponDao.Properties.EndDateText);
                SqlMigrations.addTextColumn(db, "NEWSPAPER", NewspaperDao.Properties.EndDateText);

            case 11:
                SqlMigrations.addTextColumn(db, "FOLDER", FolderDao.Properties.LogoCover);

            case 12:
                // dropTable uses IF EXISTS, so these drops succeed even for a table that was never
                // created.
                SqlMigrations.dropTable(db, "TAG");
                SqlMigrations.dropTable(db, "QPON_TO_TAG");
                SqlMigrations.dropTable(db, "NEWSPAPER_TO_TAG");
                SqlMigrations.dropTable(db, "FOLDER_TO_TAG");
                SqlMigrations.dropTable(db, "PAGE_TO_TAG");

            case 13:
                // ALTER TABLE fails on a missing table, so steps on tables that may not exist on
                // every install are guarded by tableExists.
                if (SqlMigrations.tableExists(db, "MESSAGE")) {
                    SqlMigrations.addIntegerColumn(db, "MESSAGE", MessageDao.Properties.Version);
                    SqlMigrations.addTextColumn(db, "MESSAGE", MessageDao.Properties.Data);
                    SqlMigrations.addIntegerColumn(db, "MESSAGE", MessageDao.Properties.NotificationId);
                }

            case 14:
                SqlMigrations.addTextColumn(db, "CATEGORY", CategoryDao.Properties.ImageIcon);

            case 15:
                if (SqlMigrations.tableExists(db, "QPON_FAVORITE_COUNT")) {
                    SqlMigrations.addIntegerColumn(db, "QPON_FAVORITE_COUNT", QponFavoriteCountDao.Properties.SyncTime);
                }

            case 16:
                if (SqlMigrations.tableExists(db, "PRIZE")) {
                    SqlMigrations.addIntegerColumn(db, "PRIZE", PrizeDao.Properties.BrandId);
                    SqlMigrations.addTextColumn(db, "PRIZE", PrizeDao.Properties.BrandName);
                    SqlMigrations.addTextColumn(db, "PRIZE", PrizeDao.Properties.BrandBgColor);
                    SqlMigrations.addTextColumn(db, "PRIZE", PrizeDao.Properties.BrandLogo);
                }

            case 17:
                if (SqlMigrations.tableExists(db, "CONTAINER")) {
                    SqlMigrations.addIntegerColumn(db, "CONTAINER", ContainerDao.Properties.BrandId);
                    SqlMigrations.addTextColumn(db, "CONTAINER", ContainerDao.Properties.BrandName);
                    SqlMigrations.addTextColumn(db, "CONTAINER", ContainerDao.Properties.BrandBgColor);
                    SqlMigrations.addTextColumn(db, "CONTAINER", ContainerDao.Properties.BrandLogo);
                }

            // Case 18 has no statements of its own and shares the step under 19.
            case 18:
            case 19:
                if (SqlMigrations.tableExists(db, "MESSAGE")) {
                    SqlMigrations.addTextColumn(db, "MESSAGE", MessageDao.Properties.TrackingLabels);
                }

            case 20:
                // The tableExists check only skips issuing the statement; dropTable would also do
                // nothing for a missing table.
                if (SqlMigrations.tableExists(db, "SAVED_OFFER")) {
                    SqlMigrations.dropTable(db, "SAVED_OFFER");
                }

            case 21:
                if (SqlMigrations.tableExists(db, "QPON_TO_PLACE")) {
                    SqlMigrations.dropTable(db, "QPON_TO_PLACE");
                }
                // Case 21 is the last one and the only one that breaks, which ends the
                // fall-through chain.
                break;

            default:
                break;
        }
    }

}
