/*
 * Feeds DataStore the sample data response from DataResponseJsonTest.read and checks what its
 * queries return after clearCaches. setUp fetches the singleton and initializes it with the
 * application before each test. Two tests remove entries through the response's deleted lists, and
 * one runs a first load through Throttle and then asks CatalogSync whether a catalogue exists.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.api.data.api40.DataResponseJsonTest;

/** The catalogue sync: a `data` response in, the DataStore's queries out. */
@RunWith(RobolectricTestRunner.class)
public class CatalogSyncTest {

    private DataStore store;

    @Before
    public void setUp() {
        store = DataStore.getInstance();
        store.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void syncWritesTheCatalogThatQueriesReadBack() throws Exception {
        DataResponse response = DataResponseJsonTest.read();
        store.processResponse(response);
        // Processing the same response twice must not duplicate rows: the newspaper count still
        // has to be 1.
        store.processResponse(response);
        store.clearCaches();

        assertEquals("Leaflet 11", store.loadEntity(11).getTitle());
        assertEquals("Apples -20%", store.getQpon(31).getTitle());
        assertEquals("Green Grocer", store.findById(3L).getName());
        assertEquals(1, store.getNewspapers().size());
    }

    @Test
    public void firstLoadSyncsTheCatalogueFromTheApi() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();

        // After this wait, CatalogSync.hasCatalog must report a catalogue, and element 301 must
        // load with the expected title.
        new throttle.Throttle().waitFor(true);

        assertTrue(CatalogSync.hasCatalog(app));
        assertEquals("FreshMart weekly deals", store.loadEntity(301).getTitle());
    }

    @Test
    public void deletedElementsLeaveTheCatalog() throws Exception {
        DataResponse response = DataResponseJsonTest.read();
        store.processResponse(response);
        // The second pass sends no newspapers and lists id 11 as deleted, so the row has to be
        // removed, not merely left unchanged.
        response.newspapers.clear();
        response.deleted.newspapers.add(11L);
        store.processResponse(response);
        store.clearCaches();

        assertNull(store.loadEntity(11));
        assertEquals(0, store.getNewspapers().size());
    }

    @Test
    public void elementsDeletedAndSentAgainInOneResponseStay() throws Exception {
        DataResponse response = DataResponseJsonTest.read();
        store.processResponse(response);
        // The same response still lists qpon 31 and folder 21 while also marking them deleted. The
        // assertions require both to survive, so an element that is sent wins over its deletion.
        response.deleted.qpons.add(31L);
        response.deleted.folders.add(21L);
        store.processResponse(response);
        store.clearCaches();

        assertEquals("Apples -20%", store.getQpon(31).getTitle());
        assertEquals("Weekly deals", store.getCityById(21).getTitle());
    }
}
