/*
 * Opens leaflet 302 in NewspapersActivity, swipes to an ad page and checks what the user sees
 * together with the tracking requests that the server from AdServerStandIn.running() records.
 * openLeaflet registers a handler for web links and builds the activity, then waits until the
 * pager holds five items. Each test then moves the pager and polls trackingHits() through
 * idleUntil. idleUntil runs the main looper either with the device clock held or with the clock
 * moving. Expected tracking URLs are built from origin(), which is the server's base URL with its
 * API prefix cut off.
 */
package app.solranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adserver.AdServerStandIn;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;

/**
 * Ad pages the ad server inserts into a leaflet (ad/insert): leaflet 302 has two pages, an image
 * ad after the first and a video ad after the second.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPagesTest {

    @Test
    public void imageAdPageShowsTheAdAndTracksViewAndClick() throws Exception {
        NewspapersActivity activity = openLeaflet(302L);
        AdServerStandIn adServer = AdServerStandIn.running();
        // Tracking hits are matched as exact strings, so the expected URLs must start with exactly
        // this origin.
        String server = origin(adServer);

        // The user swipes to the second page: the image ad.
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // The clock is held here (false) because an image needs no timed playback. The view hit
        // has to arrive before the drawable is checked, since both come from the same page load.
        idleUntil(() -> adServer.trackingHits().contains(server + "/track/view/insert-302-image"), false);
        View adPage = activity.findViewById(R.id.adImageView);
        ImageView image = adPage.findViewById(R.id.image);
        assertNotNull(image.getDrawable());

        // The click is expected to do two things: send a click hit to the server and start an
        // activity for the ad's link.
        image.performClick();
        idleUntil(() -> adServer.trackingHits().contains(server + "/track/click/insert-302-image"), false);
        // Robolectric records started activities instead of launching them, so the link comes back
        // as the recorded intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://freshmart.example/coffee", opened.getDataString());
    }

    @Test
    public void videoAdPagePlaysTheServersVideoAndReportsProgress() throws Exception {
        NewspapersActivity activity = openLeaflet(302L);
        AdServerStandIn adServer = AdServerStandIn.running();
        String server = origin(adServer);

        // The user swipes to the fourth page: the video ad, which plays by itself.
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3);
        PlayerView playerView = activity.findViewById(R.id.player_view);
        // The clock runs (true) because the player only advances when the looper's clock moves.
        idleUntil(() -> playerView.getPlayer() != null
                && playerView.getPlayer().getPlaybackState() == Player.STATE_READY, true);
        // The server's video lasts 2000 ms.
        assertEquals(2000, playerView.getPlayer().getDuration());
        assertTrue(playerView.getPlayer().getPlayWhenReady());
        assertEquals(View.VISIBLE, playerView.getVisibility());

        // Progress reaches the progress tracking URLs as the video plays to its end.
        idleUntil(() -> adServer.trackingHits().contains(server + "/track/progress/insert-302-video?p=100"), true);
        assertTrue(adServer.trackingHits().contains(server + "/track/view/insert-302-video"));
        assertTrue(adServer.trackingHits().contains(server + "/track/progress/insert-302-video?p=0"));
        assertTrue(adServer.trackingHits().contains(server + "/track/progress/insert-302-video?p=50"));
        assertTrue(adServer.trackingHits().contains(server + "/track/progress/insert-302-video?p=100"));
    }

    private static NewspapersActivity openLeaflet(long id) throws Exception {
        new throttle.Throttle().waitFor(true);
        // A phone has a browser for web links.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewspapersActivity.class)
                .putExtra("newspaperId", id);
        NewspapersActivity activity = Robolectric.buildActivity(NewspapersActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // A count of 5 means the ad pages are already in the adapter, so items 1 and 3 are the
        // ones the tests swipe to.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5, false);
        return activity;
    }

    private static String origin(AdServerStandIn adServer) {
        return adServer.baseUrl().substring(0, adServer.baseUrl().length() - AdServerStandIn.API_PREFIX.length());
    }

    /**
     * Lets background loads post back until the condition holds; with clockRuns, the device's
     * clock moves on too (the player plays by it).
     */
    private static void idleUntil(BooleanSupplier condition, boolean clockRuns) throws InterruptedException {
        // The condition is checked before each sleep, so one that already holds costs nothing. The
        // limit is 300 rounds of 100 ms, which is about 30 seconds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(100);
            if (clockRuns) {
                // idleFor moves the looper clock 100 ms and runs whatever becomes due. idle()
                // below only runs tasks that are already due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The condition is evaluated again after the loop, so running out of rounds fails the test
        // here.
        assertTrue(condition.getAsBoolean());
    }
}
