/*
 * Holds the contact details of one place (address, phone, website) keyed by placeId. The generated
 * DAO fills it through the constructor or the setters. attachDaoSession stores the session and its
 * DAO, or clears both when given null.
 */
package app.catalog;

import pl.brilevio.database.gen.PlaceExtraDao;

public class PlaceExtra {
    private String address;
    private String phone;
    private String website;
    /**
     * Primitive long, so the link to a place is never null, unlike the three string fields.
     */
    private long placeId;

    public PlaceExtra(String address, String phone, String website, long placeId) {
        this.address = address;
        this.phone = phone;
        this.website = website;
        this.placeId = placeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        // Both references are transient and are not part of the stored row.
        this.daoSession = daoSession;
        this.placeExtraDao = daoSession == null ? null : daoSession.getPlaceExtraDao();
    }

    public String getAddress() {
        return address;
    }

    public String getWebsite() {
        return website;
    }

    public long getPlaceId() {
        return placeId;
    }

    public String getPhone() {
        return phone;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient PlaceExtraDao placeExtraDao;

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setAddress(String address) { this.address = address; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setWebsite(String website) { this.website = website; }
}
