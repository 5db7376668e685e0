package pl.brilevio.brilevio.service.favoritesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.FavoriteStateManager;
import app.core.FavoriteToggler;
import app.core.UserSession;
import app.di2.AppComponent;
import app.folder.data.FolderRepository;
import items.FullItem;
import network.ApiClientProvider;
import pl.brilevio.api.data.data.FavoriteElementsIds;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * Liking an offer queues the change; the sync job sends it to the backend, whose liked list then
 * holds the offer, and liking it again (removing it) takes it off there and in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteSyncTest {

    @Test
    public void likedOfferReachesTheBackendAndRemovingItTakesItOff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        new throttle.Throttle().waitFor(true);
        AppComponent graph = ((BrilevioApplication) app).getComponent();
        FavoriteStateManager favorites = graph.getFavoriteStateManager();
        FullItem offer = FolderRepository.getInstance().getQponItem(401);

        // What an offer card's like button does (OfferAdapter -> BaseItemActionHandler.onItemRemoved).
        FavoriteToggler.toggleQpon(app, favorites, graph.getEventBus(), offer);
        runSyncJob(app);
        assertTrue(favorites.isQponFavorite(offer));
        assertEquals(Collections.singletonList(401L), liked().getFavoriteQpons());

        FavoriteToggler.toggleQpon(app, favorites, graph.getEventBus(), offer);
        runSyncJob(app);
        assertFalse(favorites.isQponFavorite(offer));
        assertTrue(liked().getFavoriteQpons().isEmpty());
    }

    /** What JobScheduler does with the job FavoriteSyncChangeIntentService.startSync enqueued. */
    private static void runSyncJob(Context app) {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(scheduler.getPendingJob(8040));
        scheduler.cancel(8040);
        FavoriteSyncChangeIntentService service = Robolectric.setupService(FavoriteSyncChangeIntentService.class);
        service.onHandleWork(new Intent());
    }

    private static FavoriteElementsIds liked() throws Exception {
        String userId = UserSession.getInstance().getUserId();
        return ApiClientProvider.getInstance().getApiCallFactory().getLikeService()
                .getLikedElements(userId).execute().body();
    }
}
