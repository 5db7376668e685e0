/*
 * Copies favorite marks from flag columns on the QPON, NEWSPAPER and FOLDER tables into three
 * separate favorite tables during a schema upgrade. migrateFavorites first reads the ids of every
 * flagged row, then creates the favorite tables, then inserts one row per id with both its ToSend
 * and Favorite columns set to 1. The reads come first because these id lists are the only data
 * carried into the new tables.
 */
package app.history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

import pl.brilevio.database.gen.FavoriteFolderDao;
import pl.brilevio.database.gen.FavoriteNewspaperDao;
import pl.brilevio.database.gen.FavoriteQponDao;
import pl.brilevio.database.gen.FolderDao;
import pl.brilevio.database.gen.NewspaperDao;
import pl.brilevio.database.gen.QponDao;

public class FavoriteMigration {

    private SQLiteDatabase database;

    public FavoriteMigration(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns the key column of every row in the entity whose value column equals 1, in cursor
     * order. A table with no flagged rows gives an empty list.
     */
    private List<Long> queryFavoriteIds(String entity, Property key, Property value) {
        String[] fields = new String[]{
                key.columnName, value.columnName
        };

        String where = value.columnName + " = 1";

        Cursor cursor = this.database.query(entity, fields, where, null, null, null, null);

        List<Long> result = new ArrayList<>();
        if (cursor.getCount() > 0) {
            int index = cursor.getColumnIndex(key.columnName);
            while (cursor.moveToNext()) {
                result.add(cursor.getLong(index));
            }
        }

        cursor.close();
        return result;
    }

    private void insertFavorites(String table, Property key, Property to, Property value, List<Long> ids) {
        // One ContentValues is reused for every insert. The two flag columns stay at 1 and only
        // the key is overwritten on each pass, so each insert writes the current id.
        ContentValues storage = new ContentValues();
        storage.put(to.columnName, 1L);
        storage.put(value.columnName, 1L);

        for (Long elementId : ids) {
            storage.put(key.columnName, elementId);
            // SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing. The
            // result is not checked, so the loop goes on to the next id.
            this.database.insert(table, null, storage);
        }
    }

    public void migrateFavorites() {
        List<Long> qponIds = queryFavoriteIds("QPON", QponDao.Properties.Id, QponDao.Properties.IsFavorite);
        List<Long> newspaperIds = queryFavoriteIds("NEWSPAPER", NewspaperDao.Properties.Id, NewspaperDao.Properties.IsFavorite);
        List<Long> folderIds = queryFavoriteIds("FOLDER", FolderDao.Properties.Id, FolderDao.Properties.IsFavorite);

        this.database.execSQL(FavoriteQponDao.getCreateTableSql(true));
        this.database.execSQL(FavoriteNewspaperDao.getCreateTableSql(true));
        this.database.execSQL(FavoriteFolderDao.getCreateTableSql(true));

        insertFavorites("FAVORITE_QPON", FavoriteQponDao.Properties.Id, FavoriteQponDao.Properties.ToSend, FavoriteQponDao.Properties.Favorite, qponIds);
        insertFavorites("FAVORITE_NEWSPAPER", FavoriteNewspaperDao.Properties.Id, FavoriteNewspaperDao.Properties.ToSend, FavoriteNewspaperDao.Properties.Favorite, newspaperIds);
        insertFavorites("FAVORITE_FOLDER", FavoriteFolderDao.Properties.Id, FavoriteFolderDao.Properties.ToSend, FavoriteFolderDao.Properties.Favorite, folderIds);
    }

}
