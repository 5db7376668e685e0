package app.database;

import android.database.Cursor;

/**
 * Positions of the columns of the "cities" table of cities.db in one cursor, looked up once by
 * name. A missing column throws IllegalArgumentException.
 */
public class CityColumnIndex {
    private final int idIndex;
    private final int nameIndex;
    private final int latitudeIndex;
    private final int longitudeIndex;

    public CityColumnIndex(Cursor cursor) {
        this.idIndex = cursor.getColumnIndexOrThrow("_id");
        this.nameIndex = cursor.getColumnIndexOrThrow("city_name");
        this.latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
        this.longitudeIndex = cursor.getColumnIndexOrThrow("longitude");
    }

    public int getIdIndex() {
        return idIndex;
    }

    public int getNameIndex() {
        return nameIndex;
    }

    public int getLatitudeIndex() {
        return latitudeIndex;
    }

    public int getLongitudeIndex() {
        return longitudeIndex;
    }
}
