package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adapter.ItemAdapter;
import app.feed4.SingleImageHolder;
import adapters.ItemListAdapter;
import backend.BackendStandIn;
import items.FullItem;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.TestBrilevioApplication;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.SearchInputView;
import pl.brilevio.brilevio.adapter.horizontal.AutomaticScrollRecyclerView;
import pl.brilevio.brilevio.fragment.main.profile.share.SocialShareView;
import pl.brilevio.brilevio.fragment.state.FeedErrorView;
import pl.brilevio.brilevio.service.api.FetchSettingsJobIntentService;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;

/**
 * The feed tab, for a user who chose a city, lists what the backend serves there: its offers,
 * context cards, slider and categories (and, logged out, the login tile); the user sorts them,
 * pulls to refresh, and a slide opens what it links to.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {

    /** On a phone's screen height, where an offer card is shorter than the screen. */
    @Test
    @Config(qualifiers = "h800dp")
    public void feedTabListsTheCitysSectionsAndOffersWithTheirImages() throws Exception {
        // The start fetches the settings (their slider) in a job, which the scheduler then runs.
        TestBrilevioApplication.runScheduledJob(FetchSettingsJobIntentService.class);
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(4, "Wrocław", 51.1079, 17.0385));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feedPage = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
        // The catalogue sync, the feed load and the pictures run in the background and post back.
        idleUntil(() -> offerImage(feedPage) != null && offerImage(feedPage).getDrawable() instanceof BitmapDrawable);

        RecyclerView list = feedPage.findViewById(R.id.list);
        assertTrue(list.isShown());
        assertTrue(list.getAdapter().getItemCount() > 0);
        // With the list at its top, the share row (and the cards after it) lies below the search
        // panel that floats over the list.
        SearchInputView panel = activity.findViewById(R.id.search_panel_layout);
        int[] panelAt = new int[2];
        int[] shareAt = new int[2];
        panel.getLocationOnScreen(panelAt);
        find(list, SocialShareView.class).getLocationOnScreen(shareAt);
        assertTrue(shareAt[1] >= panelAt[1] + panel.getHeight());
        assertNotNull(((BitmapDrawable) offerImage(feedPage).getDrawable()).getBitmap());
        // The stand-in's context for the city is among the offers; no card, the age-locked
        // offer's included, fills the screen.
        assertTrue(showsText(list, "Tech coupons"));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).getHeight() < list.getHeight());
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent().getParent();
        assertTrue(swipe.isEnabled());
        // Further down, the login tile's picture is a resource Picasso decodes.
        idleUntil(() -> {
            if (pictureTile(list) == null) {
                list.scrollBy(0, list.getHeight() / 2);
            }
            return pictureTile(list) != null && pictureTile(list).getDrawable() instanceof BitmapDrawable;
        });
        assertTrue(pictureTile(list).isShown());

        // Sorting by name (the sort menu's second entry) orders the offers by their names.
        panel.findViewById(R.id.id_search_panel_binding_8).performClick();
        idleUntil(() -> panel.getOptionRecycler().getChildCount() > 1);
        panel.getOptionRecycler().getChildAt(1).performClick();
        idleUntil(() -> offerTitles(list).equals(Arrays.asList("Cheese 2 for 1", "Garden tools -15%", "Headphones 50 PLN off", "Rye bread -30%")));

        // Below the offers, the slider shows its picture at a slide's height and the categories
        // row shows several tiles.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> find(list, AutomaticScrollRecyclerView.class) != null);
        RecyclerView slider = find(list, AutomaticScrollRecyclerView.class);
        assertTrue(slider.isShown() && slider.getChildCount() > 0);
        assertTrue(slider.getHeight() >= slider.getWidth() / 2);
        RecyclerView categories = list.findViewById(R.id.recycler_view);
        assertTrue(categories.isShown() && categories.getChildCount() > 1);
        // A slide opens the folder it links to.
        slider.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), next.resolveActivity(activity.getPackageManager()).getClassName());
        assertEquals(501L, Robolectric.buildActivity(FolderActivity.class, next).create().get()
                .getIntent().getLongExtra("folderId", -1));

        // A coupon added on the server shows after a pull, and one withdrawn goes (the stand-in's
        // data is put back after, for the tests that follow in this process).
        long after = TimeStorage.getInstance(activity).getDataTimestamp() / 1000 + 1;
        JsonObject data = standInData();
        JsonArray served = data.getAsJsonArray("qpons").deepCopy();
        JsonArray deleted = data.getAsJsonArray("deleted").deepCopy();
        try {
            JsonArray coupons = data.getAsJsonArray("qpons");
            JsonObject added = coupons.get(0).getAsJsonObject().deepCopy();
            added.addProperty("id", 409);
            added.addProperty("title", "Fresh bread -10%");
            added.addProperty("sortName", "fresh bread");
            added.getAsJsonArray("parentFolders").get(0).getAsJsonObject().addProperty("sortName", "fresh bread");
            added.add("cityIds", JsonParser.parseString("[4]"));
            added.addProperty("_created", after);
            added.addProperty("_updated", after);
            coupons.add(added);
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getAsJsonObject().get("id").getAsLong() == 404) {
                    coupons.remove(i);
                    break;
                }
            }
            JsonObject withdrawn = new JsonObject();
            withdrawn.addProperty("type", "qpons");
            withdrawn.addProperty("id", 404);
            withdrawn.addProperty("_deleted", after);
            data.getAsJsonArray("deleted").add(withdrawn);
            list.scrollToPosition(0);
            swipe.setRefreshing(true);
            refreshListener(swipe).onRefresh();
            idleUntil(() -> offerTitles(list).equals(Arrays.asList("Cheese 2 for 1", "Fresh bread -10%", "Headphones 50 PLN off", "Rye bread -30%")));
            assertFalse(swipe.isRefreshing());
            // The loads the screens queued end here, not in the next test's process.
            idleUntil(TestBrilevioApplication::noBackgroundLoads);
        } finally {
            data.add("qpons", served);
            data.add("deleted", deleted);
        }
    }

    /** An ended coupon's card shows only its second picture, which loads once the card has a size. */
    @Test
    @Config(qualifiers = "h800dp")
    public void anEndedCouponsCardShowsItsPicture() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(2, "Kraków", 50.0647, 19.945));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.list);
        idleUntil(() -> endedImage(list) != null && endedImage(list).getDrawable() instanceof BitmapDrawable);
        assertTrue(endedImage(list).isShown() && endedImage(list).getHeight() > 0);
    }

    /** With data stored from an earlier start, the feed loads under the progress panel, which says so. */
    @Test
    public void aReturningUsersFeedShowsTheLoadingMessageOnTheProgressPanel() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(4, "Wrocław", 51.1079, 17.0385));
        TimeStorage.getInstance(RuntimeEnvironment.getApplication()).setDataTimestamp(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.message_view_2);
        idleUntil(() -> activity.getString(R.string.loadingItems).contentEquals(message.getText()));
        idleUntil(TestBrilevioApplication::noBackgroundLoads);
    }

    @Test
    public void aFailingResponseShowsTheErrorViewWhoseRetryReloads() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        int port = URI.create(BackendStandIn.start()).getPort();
        BackendStandIn.stop();
        // Loads an earlier test left running end now, unable to store a catalogue here; a fresh
        // install has none (a late one may have marked one stored in the shared time store).
        idleUntil(TestBrilevioApplication::noBackgroundLoads);
        TimeStorage.getInstance(RuntimeEnvironment.getApplication()).resetDataTimestamp();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View feedPage = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
            FeedErrorView error = find(feedPage, FeedErrorView.class);
            idleUntil(() -> error.isShown());
            View retry = error.findViewById(R.id.action_button);
            assertTrue(retry.isShown());

            BackendStandIn.start(port);
            retry.performClick();
            RecyclerView list = feedPage.findViewById(R.id.list);
            idleUntil(() -> list.isShown() && list.getAdapter().getItemCount() > 0);
            assertFalse(error.isShown());
        } finally {
            BackendStandIn.start(port);
        }
    }

    /** The picture of the first picture tile (the login prompt) in the list, once one is bound. */
    private static ImageView pictureTile(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof SingleImageHolder) {
                return ((SingleImageHolder) holder).imageView;
            }
        }
        return null;
    }

    /** The titles of the offers the list holds, in its order. */
    private static List<String> offerTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((ItemAdapter) ((ItemListAdapter) list.getAdapter()).getWrappedAdapter()).getItems()) {
            if (item instanceof FullItem) {
                titles.add(((FullItem) item).getTitle());
            }
        }
        return titles;
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the pull gesture calls once the user lets go past the threshold. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
    }

    /** The running backend stand-in's data, which the test changes as the server's operators would. */
    private static JsonObject standInData() throws Exception {
        Field running = BackendStandIn.class.getDeclaredField("running");
        running.setAccessible(true);
        Field data = BackendStandIn.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(running.get(null));
    }

    /** The picture of the first offer card (product_item) shown on the page, once one is bound. */
    private static ImageView offerImage(View page) {
        RecyclerView list = page.findViewById(R.id.list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View card = list.getChildAt(i).findViewById(R.id.container_5);
            if (card != null && card.isShown()) {
                return ((View) card.getParent()).findViewById(R.id.image_view);
            }
        }
        return null;
    }

    /** The second picture of the first offer card in the list that shows it (an ended or blocked offer). */
    private static ImageView endedImage(RecyclerView list) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.image_view2);
            if (image != null && image.getVisibility() == View.VISIBLE) {
                return image;
            }
        }
        return null;
    }

    /** Waits up to 30 s, room for the background loads of a busy machine. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Frames (layout, pre-draw) come as the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
