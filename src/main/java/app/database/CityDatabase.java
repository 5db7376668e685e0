/*
 * Reads city rows from a SQLite database shipped as an asset and turns them into City objects,
 * either every city sorted by name or only ranked cities sorted by rank. Each public query opens a
 * readable database, maps each cursor row through readCities and readCity, and closes the cursor
 * and the database before returning. Both queries are synchronized on the instance, so they never
 * overlap.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.activity.location.models.City;

public class CityDatabase extends SQLiteAssetHelper {
    public CityDatabase(Context context) {
        // SQLiteAssetHelper opens the database from the "cities.db" asset; 1 is the schema version
        // passed to the helper.
        super(context, "cities.db", null, 1);
    }

    private List readCities(Cursor cursor) {
        // The list is sized from the row count, and the column indexes are looked up once and then
        // reused for every row.
        List collection = new ArrayList(cursor.getCount());
        CityColumnIndex columnIndex = new CityColumnIndex(cursor);
        while (cursor.moveToNext()) {
            collection.add(readCity(cursor, columnIndex));
        }
        return collection;
    }

    private String collateAsc(String column) {
        return withCollation(column, "ASC");
    }

    private String collateDesc(String column) {
        return withCollation(column, "DESC");
    }

    private City readCity(Cursor cursor, CityColumnIndex columnIndex) {
        return new City(
                cursor.getLong(columnIndex.getIdIndex()),
                cursor.getString(columnIndex.getNameIndex()),
                cursor.getDouble(columnIndex.getLatitudeIndex()),
                cursor.getDouble(columnIndex.getLongitudeIndex())
        );
    }

    private String withCollation(String column, String direction) {
        // Example: "city_name" with "ASC" gives "city_name COLLATE UNICODE ASC", which sorts with
        // SQLite's UNICODE collation on Android.
        return column + " COLLATE UNICODE " + direction;
    }

    public synchronized List getCitiesByName() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("cities", null, null, null, null, null, collateAsc("city_name"));
        List list = readCities(cursor);
        cursor.close();
        database.close();
        return list;
    }

    public synchronized List getCitiesByRank() {
        SQLiteDatabase database = getReadableDatabase();
        String column = "rank";
        // Rows with a rank of zero or below are dropped, and the rest come back with the highest
        // rank first.
        String where = column + " > 0";
        Cursor cursor = database.query("cities", null, where, null, null, null,
                collateDesc(column));
        List list = readCities(cursor);
        cursor.close();
        database.close();
        return list;
    }
}
