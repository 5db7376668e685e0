package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.catalog.DaoMaster;
import app.catalog.DaoSession;
import app.catalog.NewspaperEntity;
import app.catalog.Qpon2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.api.data.api40.DataResponseJsonTest;
import pl.brilevio.database.gen.QponToCityDao;

/** The catalogue sync: a `data` response in, the catalogue's queries out (opened as DataStore does). */
@RunWith(RobolectricTestRunner.class)
public class CatalogSyncTest {

    private DaoSession session;

    @Before
    public void setUp() {
        DaoMaster master = new DaoMaster(
                new SchemaUpgrader(RuntimeEnvironment.getApplication(), "brilevio.db", null).getWritableDatabase());
        DaoMaster.createAllTables(master.getDatabase(), true);
        session = master.newSession();
    }

    @Test
    public void syncWritesTheCatalogThatQueriesReadBack() throws Exception {
        DataResponse response = DataResponseJsonTest.read();
        new ResponseSyncer(session).applyResponse(response);
        new ResponseSyncer(session).applyResponse(response);
        session.clearAllCaches();

        assertEquals("Leaflet 11", ((NewspaperEntity) session.getNewspaperDao().load(11L)).getTitle());
        assertEquals("Apples -20%", ((Qpon2) session.getQponDao().load(31L)).getTitle());
        assertEquals(1, session.getNewspaperDao().count());
        assertEquals(2, session.getQponToCityDao().count());
        assertEquals(1, session.getQponToCityDao().queryBuilder().where(QponToCityDao.Properties.CityId.eq(9)).count());
        assertEquals(1, session.getFolderToNewspaperDao().count());
    }

    @Test
    public void deletedElementsLeaveTheCatalog() throws Exception {
        DataResponse response = DataResponseJsonTest.read();
        new ResponseSyncer(session).applyResponse(response);
        response.newspapers.clear();
        response.deleted.newspapers.add(11L);
        new ResponseSyncer(session).applyResponse(response);

        assertNull(session.getNewspaperDao().load(11L));
        assertEquals(0, session.getNewspaperDao().count());
    }
}
