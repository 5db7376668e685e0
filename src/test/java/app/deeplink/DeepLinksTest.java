/*
 * Each test resolves an app link with DeepLinkParser and starts the screen it names under
 * Robolectric. The open helper checks the target class, adds a push's tracking payload and counts
 * the RemoteTrackEvent posts collected in opens. The first test must therefore register on the
 * event bus before calling open. Each item id is read back from the intent extras or from the
 * first fragment's arguments.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import openevents.RemoteTrackEvent;
import app.ui.feed.ContainerDetailFragment;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;
import pl.brilevio.brilevio.activity.prize.ContainerActivity;
import pl.brilevio.brilevio.activity.qpon.QponActivity;
import pl.brilevio.brilevio.activity.search.SearchResultsActivity;
import pl.brilevio.brilevio.activity.search.model.SearchParams;
import pl.brilevio.brilevio.activity.shake.DeeplinkPreShakeActivity;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackData;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackPayload;

/**
 * Each app link (a push's, a notification's, a shared one) resolves to the screen that parses it,
 * which takes the item from the link; opened from a push, the screen sends the push's open event.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    /**
     * Scheme and host shared by every link here; each test appends a path such as /brand/5.
     */
    private static final String APP = "couponhub://coupon.app.couponhub.example";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Filled only once the first test registers opens::add on the event bus; open relies on that
     * to see its one event.
     */
    private final List<Object> opens = new ArrayList<>();

    /**
     * Starts the screen the link resolves to (created, as when it opens) and checks it is cls. The
     * link comes from a push's notification, with the push's tracking extras: the screen sends the
     * push's open event.
     */
    private <T extends Activity> T open(String link, Class<T> cls) {
        Intent intent = DeepLinkParser.resolveDeepLink(context, link);
        // The link doubles as the assertion message, so a failure names the link whose target
        // class was wrong.
        assertEquals(link, cls.getName(), intent.resolveActivity(context.getPackageManager()).getClassName());
        // Written into the resolved intent before the screen is built, so the screen gets the
        // push's extras and reports its open.
        new RemoteNotificationTrackPayload(new RemoteNotificationTrackData("s1", "Weekend deals", link)).writeToIntent(intent);
        int sent = opens.size();
        T activity = Robolectric.buildActivity(cls, intent).create().postCreate(null).get();
        // Exactly one event per open: with 3 already collected, the count must be 4 after create
        // and postCreate.
        assertEquals(link, sent + 1, opens.size());
        // Fragments committed during create are added later; running the pending transactions lets
        // shownArguments find them.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().executePendingTransactions();
        }
        return activity;
    }

    private static Bundle shownArguments(FragmentActivity activity) {
        // Takes the first fragment in the manager, and throws if the screen added none.
        return activity.getSupportFragmentManager().getFragments().get(0).getArguments();
    }

    @Test
    public void eachLinkOpensItsScreenWithItsItem() {
        ((BrilevioApplication) context).getComponent().getEventBus().register(RemoteTrackEvent.class, opens::add);
        // Brand ids come from the shown fragment's arguments, while qpon, folder and container ids
        // come from the intent extras.
        assertEquals(5L, shownArguments(open(APP + "/brand/5", BrandActivity.class)).getLong("BRAND_ID"));
        assertEquals(401L, open(APP + "/qpon/401", QponActivity.class).getIntent().getLongExtra("qponId", -1));
        assertEquals(12L, open(APP + "/folder/12", FolderActivity.class).getIntent().getLongExtra("folderId", -1));
        assertEquals(3L, open(APP + "/container/3", ContainerActivity.class).getIntent().getLongExtra("extra_container_id", -1));
        // Arrays.asList(2) holds an Integer, so the stored category ids must be an equal list of
        // Integer, not Long.
        assertEquals(Arrays.asList(2), shownArguments(open(APP + "/category/2", SearchResultsActivity.class)).getSerializable("categories_ids"));
        assertEquals("milk", ((SearchParams) shownArguments(open(APP + "/search/milk", SearchResultsActivity.class))
                .getParcelable("search_params")).getQuery());
        assertEquals(1, shownArguments(open(APP + "/shake/1", DeeplinkPreShakeActivity.class)).getInt("SHAKE_ACTION_ID"));
        Intent reader = open(APP + "/newspaper/301/2", NewspapersActivity.class).getIntent();
        assertEquals(301L, reader.getLongExtra("newspaperId", -1));
        // The link's page 2 comes out as initialPage 1, one less.
        assertEquals(1L, reader.getLongExtra("initialPage", -1));
    }

    @Test
    public void backOnAContainerOpenedFromALinkShowsItsDetailsOnceThenLeaves() {
        // Resolved without push extras and with no event count check, unlike the links passed to
        // open.
        Intent link = DeepLinkParser.resolveDeepLink(context, APP + "/container/3");
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, link).setup().get();
        // The first back shows the container's details instead of leaving.
        container.getOnBackPressedDispatcher().onBackPressed();
        // Runs the fragment transaction that the back press queued, so the content fragment can be
        // checked.
        container.getSupportFragmentManager().executePendingTransactions();
        assertFalse(container.isFinishing());
        assertTrue(container.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ContainerDetailFragment);
        // The second back, with the details shown, finishes the screen.
        container.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(container.isFinishing());
    }
}
