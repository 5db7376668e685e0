package app.catalog;

import pl.brilevio.database.gen.QponToCityDao;

/**
 * Link between one qpon and one city. Both ids are fixed after construction.
 */
public class QponToCity {

    private long qponId;
    private long cityId;
    /** Used to resolve relations */
    private transient DaoSession session;


    /** Used for active entity operations. */
    private transient QponToCityDao qponToCityDao;

    public QponToCity(long qponId, long cityId) {
        this.qponId = qponId;
        this.cityId = cityId;
    }

    /**
     * A null session clears both the session and the DAO.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        qponToCityDao = daoSession != null ? daoSession.getQponToCityDao() : null;
    }

    public long getCityId() {
        return cityId;
    }

    public long getQponId() {
        return qponId;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setQponId(long qponId) { this.qponId = qponId; }
    public void setCityId(long cityId) { this.cityId = cityId; }
}
