package app.catalog;

import pl.brilevio.database.gen.CompanyToPlaceDao;

/**
 * Link between one company and one place. Both ids are fixed after construction.
 */
public class CompanyToPlace {

    private long companyId;
    private long placeId;
    /** Used to resolve relations */
    private transient DaoSession session;


    /** Used for active entity operations. */
    private transient CompanyToPlaceDao companyToPlaceDao;

    public CompanyToPlace(long companyId, long placeId) {
        this.companyId = companyId;
        this.placeId = placeId;
    }

    /**
     * A null session clears both the session and the DAO.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        companyToPlaceDao = daoSession != null ? daoSession.getCompanyToPlaceDao() : null;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getPlaceId() {
        return placeId;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setCompanyId(long companyId) { this.companyId = companyId; }
    public void setPlaceId(long placeId) { this.placeId = placeId; }
}
