/*
 * Stores one place row: a name, latitude and longitude, an int kind and an optional extra id. The
 * generated DAO fills it through the constructor or the setters. attachDaoSession keeps the
 * session and its place DAO in transient fields, and a null session clears both.
 */
package app.catalog;

import pl.brilevio.database.gen.PlaceDao;

public class Place {
    private long placeId;
    private String name;
    private double latitude;
    private double longitude;
    private int kind;
    /**
     * Boxed so a place can have no extra id, whereas the primitive placeId always holds a value.
     */
    private Long extraId;

    public Place(long placeId, String name, double latitude, double longitude, int kind, Long extraId) {
        this.placeId = placeId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.kind = kind;
        this.extraId = extraId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        // Both references are transient, so they are lost on serialization until attachDaoSession
        // runs again.
        this.daoSession = daoSession;
        this.placeDao = daoSession == null ? null : daoSession.getPlaceDao();
    }

    public long getPlaceId() {
        return placeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Long getExtraId() {
        return extraId;
    }

    public int getKind() {
        return kind;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient PlaceDao placeDao;

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setName(String name) { this.name = name; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setKind(int kind) { this.kind = kind; }
    public void setExtraId(Long extraId) { this.extraId = extraId; }
}
