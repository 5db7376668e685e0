/*
 * Records visits through the session's BrowsingHistoryDao as rows holding an element id, a type
 * code (0 for element visits, 1 for type visits) and the time the row was written. Each insert
 * stamps the current time and then removes rows older than the 90-day window, so recording a visit
 * also trims the table.
 */
package app.history;

import app.catalog.DaoSession;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.brilevio.database.gen.BrowsingHistoryDao;

public class BrowsingHistory {

    /**
     * 90 days is 7,776,000,000 ms. Rows whose LastViewedTime is below now minus this value are
     * deleted.
     */
    private final static long HISTORY_RETENTION_MS = TimeUnit.DAYS.toMillis(90);
    private DaoSession session;

    public BrowsingHistory(DaoSession session) {
        this.session = session;
    }

    private void insertEntry(long elementId, long type){
        app.catalog.BrowsingHistory historyEntry = new app.catalog
                .BrowsingHistory(elementId, type, System.currentTimeMillis());
        session.getBrowsingHistoryDao().insertOrReplace(historyEntry);
        // Pruning runs only here and on direct calls to deleteOldEntries, so the visited checks
        // can still see expired rows until the next insert.
        deleteOldEntries();
    }

    private boolean entryExists(long elementId, long type){

        // True when at least one row matches both the id and the type code.
        return session.getBrowsingHistoryDao().queryBuilder()
                .where(BrowsingHistoryDao.Properties.ElementId.eq(elementId),
                        BrowsingHistoryDao.Properties.Type.eq(type))
                .count() > 0;
    }

    public void addElementVisit(long elementId) {
        insertEntry(elementId, 0);
    }

    public void addTypeVisit(long elementId) {
        insertEntry(elementId, 1);
    }

    public void deleteOldEntries(){
        long oldestEntryThreshold = System.currentTimeMillis() - HISTORY_RETENTION_MS;
        session.getBrowsingHistoryDao().queryBuilder().where(BrowsingHistoryDao.Properties.LastViewedTime.lt(oldestEntryThreshold))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List getRecentEntries(){
        return session.getBrowsingHistoryDao().queryBuilder()
                .orderDesc(BrowsingHistoryDao.Properties.LastViewedTime)
                .limit(30)
                .build().list();
    }

    public boolean isElementVisited(long elementId) {
        return entryExists(elementId, 0);
    }

    public boolean isTypeVisited(long elementId){
        return entryExists(elementId, 1);
    }
}
