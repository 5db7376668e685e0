/*
 * Saves seen pages for leaflets 11 and 12 through DraveViaRepository, reads leaflet 11's pages
 * back, then calls insertElement with the set {11} and the value 100. The test expects leaflet
 * 12's row to be dropped and counted, and leaflet 11's rows to be kept. Each repository call runs
 * on one executor thread and is awaited with get().
 */
package dravevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.di3.MiscDatabaseModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.brilevio.database.room.misc.MiscDatabase;

/** Seen leaflet pages are kept in MiscDatabase's seen_page table (Room off the main thread). */
@RunWith(RobolectricTestRunner.class)
public class SeenPagesTest {

    @Test
    public void seenPagesAreStoredAndExpiredOnesOfGoneLeafletsDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MiscDatabaseModule module = new MiscDatabaseModule();
        MiscDatabase database = module.provideMiscDatabase(context);
        DraveViaRepository repository = new DraveViaRepository(module.provideMiscDao(database), new SeenPageMapper());
        ExecutorService io = Executors.newSingleThreadExecutor();

        Set<Integer> seen = io.submit(() -> {
            repository.save(new SeenPage(11, 0, 50L));
            repository.save(new SeenPage(11, 1, 50L));
            // Saving the same leaflet and page a second time leaves a single entry, so leaflet 11
            // reads back as {0, 1}.
            repository.save(new SeenPage(11, 1, 50L));
            repository.save(new SeenPage(12, 0, 50L));
            return repository.getDraveVia(11);
        }).get();
        // Only leaflet 11 is in the set, so the one row of leaflet 12, saved with 50, is removed,
        // and the returned count is 1.
        int dropped = io.submit(() -> repository.insertElement(new HashSet<>(Arrays.asList(11L)), 100L)).get();
        Set<Integer> gone = io.submit(() -> repository.getDraveVia(12)).get();
        io.shutdown();

        assertEquals(new HashSet<>(Arrays.asList(0, 1)), seen);
        assertEquals(1, dropped);
        assertTrue(gone.isEmpty());
    }
}
