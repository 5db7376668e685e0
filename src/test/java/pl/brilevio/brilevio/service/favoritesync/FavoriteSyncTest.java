/*
 * Drives favourite syncing end to end under Robolectric. Each test changes a favourite through the
 * app's own entry point, runs the sync job by hand, then reads the liked lists back from the
 * backend through the app's API client. The first test toggles an offer twice and checks the
 * in-memory state, the store and the backend after each sync. The second opens a folder page from
 * a deep link, lays out its list and clicks a leaflet card's like button. Both tests set a city
 * and wait on a Throttle before reading the app's component graph, which the recursive view
 * searches and the looper helper then work with.
 */
package pl.brilevio.brilevio.service.favoritesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.FavoriteStateManager;
import app.deeplink.DeepLinkParser;
import app.core.FavoriteToggler;
import app.core.UserSession;
import app.di2.AppComponent;
import app.folder.data.FolderRepository;
import items.FullItem;
import network.ApiClientProvider;
import pl.brilevio.api.data.data.FavoriteElementsIds;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * Liking an offer queues the change; the sync job sends it to the backend, whose liked list then
 * holds the offer while the app keeps it among its favourites, and liking it again (removing it)
 * takes it off there and in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteSyncTest {

    @Test
    public void likedOfferReachesTheBackendAndRemovingItTakesItOff() throws Exception {
        // The Robolectric application is the app's own application class, which the cast to
        // BrilevioApplication below relies on to reach the component graph.
        Context app = RuntimeEnvironment.getApplication();
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        // Waits on a Throttle with the flag true before any repository lookup; both tests keep
        // this order after storing the city.
        new throttle.Throttle().waitFor(true);
        AppComponent graph = ((BrilevioApplication) app).getComponent();
        FavoriteStateManager favorites = graph.getFavoriteStateManager();
        // Offer 401 comes from the FolderRepository singleton; the store check and the backend
        // list later expect this same id, as 401 and 401L.
        FullItem offer = FolderRepository.getInstance().getQponItem(401);

        // What an offer card's like button does (OfferAdapter -> BaseItemActionHandler.onItemRemoved).
        FavoriteToggler.toggleQpon(app, favorites, graph.getEventBus(), offer);
        // runSyncJob asserts that the toggle enqueued job 8040, cancels it and runs the service's
        // work on this thread, so the backend has been called by the time it returns.
        runSyncJob(app);
        assertTrue(favorites.isQponFavorite(offer));
        // The sent like stays among the stored favourites the favourites tab lists.
        assertTrue(favorites.getStore().isQponFavorite(401));
        // The backend list must equal a one-element list holding 401L, so a duplicate send or any
        // other liked offer fails the check.
        assertEquals(Collections.singletonList(401L), liked().getFavoriteQpons());

        // A second toggle of the same offer turns the favourite off; it must enqueue job 8040
        // again, because runSyncJob fails when no job is pending.
        FavoriteToggler.toggleQpon(app, favorites, graph.getEventBus(), offer);
        runSyncJob(app);
        assertFalse(favorites.isQponFavorite(offer));
        assertFalse(favorites.getStore().isQponFavorite(401));
        // After the removal syncs, the backend list must be empty, not just free of 401.
        assertTrue(liked().getFavoriteQpons().isEmpty());
    }

    /** A leaflet card's like button (on the folder page a folder link opens) favourites the leaflet on the backend. */
    @Test
    public void leafletCardsLikeButtonReachesTheBackend() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        new throttle.Throttle().waitFor(true);
        // DeepLinkParser turns the link into an intent, and the folder page is started with that
        // intent, so the page is built from folder 501 in the link.
        Intent link = DeepLinkParser.resolveDeepLink(app, "couponhub://coupon.app.couponhub.example/folder/501");
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, link).setup().get();
        // Runs the main looper for about four seconds so the folder's content can load and reach
        // the list.
        idle();
        RecyclerView list = findList(folder.findViewById(android.R.id.content));
        // RecyclerView creates child views only when it is measured and laid out, so a fixed 1080
        // by 4000 pixel size is forced to attach enough cards for the search below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // Only attached children are scanned, so the card must fit in the 4000-pixel height; if
        // several cards match, the last one wins.
        View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), "FreshMart weekly deals")) {
                card = list.getChildAt(i);
            }
        }
        assertNotNull(card);
        // findLikeButton returns the card's first LikeButton in depth-first order; a null here
        // would throw rather than fail an assertion.
        findLikeButton(card).performClick();
        // Lets the click's main-thread work finish before runSyncJob checks for the pending job.
        idle();
        runSyncJob(app);
        // The backend's liked leaflets must be exactly 301; the test takes this id as given and
        // does not derive it from folder 501.
        assertEquals(Collections.singletonList(301L), liked().getFavoriteLeaflets());
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; contentEquals compares
     * character by character with any CharSequence, styled text included.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test in the loop condition stops at once on leaves, so a non-group view
        // is checked only as a TextView.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pre-order search that returns the first LikeButton in the subtree, or null when there is
     * none.
     */
    private static LikeButton findLikeButton(View view) {
        if (view instanceof LikeButton) {
            return (LikeButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LikeButton button = findLikeButton(((ViewGroup) view).getChildAt(i));
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    /**
     * Same pre-order search as findLikeButton, here for the first RecyclerView under the
     * activity's content view.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Forty rounds of a 100 ms sleep followed by draining the main looper, about four seconds in
     * all; the sleeps give background threads time to post results that the next idle then runs.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What JobScheduler does with the job FavoriteSyncChangeIntentService.startSync enqueued. */
    private static void runSyncJob(Context app) {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Fails unless job 8040 is pending, which proves that the preceding toggle or click
        // scheduled the sync.
        assertNotNull(scheduler.getPendingJob(8040));
        // Without this cancel, the first toggle's job would still be pending, and the assertion
        // above would pass for the second toggle even if that toggle scheduled nothing.
        scheduler.cancel(8040);
        // The service is created through Robolectric and its work runs on the test thread with an
        // empty intent, so the sync is complete when this method returns.
        FavoriteSyncChangeIntentService service = Robolectric.setupService(FavoriteSyncChangeIntentService.class);
        service.onHandleWork(new Intent());
    }

    /**
     * Asks the backend for the current session user's liked elements through the app's Retrofit
     * client; execute() blocks until the answer comes, and body() is what the assertions read.
     */
    private static FavoriteElementsIds liked() throws Exception {
        String userId = UserSession.getInstance().getUserId();
        return ApiClientProvider.getInstance().getApiCallFactory().getLikeService()
                .getLikedElements(userId).execute().body();
    }
}
