package app.history;

import app.catalog.DaoSession;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.brilevio.database.gen.BrowsingHistoryDao;

public class BrowsingHistory {

    /**
     * 90 days is 7,776,000,000 ms.
     */
    private final static long HISTORY_RETENTION_MS = TimeUnit.DAYS.toMillis(90);
    private DaoSession session;

    public BrowsingHistory(DaoSession session) {
        this.session = session;
    }

    /**
     * Type 0 marks an element visit and 1 a type visit; the is*Visited checks use the same codes.
     */
    private void insertEntry(long elementId, long type){
        catalog.BrowsingHistory historyEntry = new catalog
                .BrowsingHistory(elementId, type, System.currentTimeMillis());
        session.getBrowsingHistoryDao().y(historyEntry);
        // Old entries are pruned on every recorded visit, so the table never holds much past the
        // retention window.
        deleteOldEntries();
    }

    private boolean entryExists(long elementId, long type){

        return session.getBrowsingHistoryDao().L()
                .w(BrowsingHistoryDao.Properties.ElementId.a(elementId),
                        BrowsingHistoryDao.Properties.Type.a(type))
                .k() > 0;
    }

    public void addElementVisit(long elementId) {
        insertEntry(elementId, 0);
    }

    public void addTypeVisit(long elementId) {
        insertEntry(elementId, 1);
    }

    public void deleteOldEntries(){
        // With now = 10,000,000,000, the threshold is 2,224,000,000.
        long oldestEntryThreshold = System.currentTimeMillis() - HISTORY_RETENTION_MS;
        session.getBrowsingHistoryDao().L().w(BrowsingHistoryDao.Properties.LastViewedTime.g(oldestEntryThreshold))
                .f().e();
    }

    public List getRecentEntries(){
        return session.getBrowsingHistoryDao().L()
                .u(BrowsingHistoryDao.Properties.LastViewedTime)
                .p(30)
                .d().g();
    }

    public boolean isElementVisited(long elementId) {
        return entryExists(elementId, 0);
    }

    public boolean isTypeVisited(long elementId){
        return entryExists(elementId, 1);
    }
}
