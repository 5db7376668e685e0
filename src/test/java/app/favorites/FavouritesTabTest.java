package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.ItemAdapter;
import app.deeplink.DeepLinkParser;
import app.feed2.MainTabsFragment;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.TestBrilevioApplication;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.favorites.brands.FavoriteBrandsActivity;
import pl.brilevio.brilevio.activity.favorites.expiring.ExpiringFavoritesActivity;
import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.service.api.FetchSettingsJobIntentService;
import pl.brilevio.brilevio.storage.DataStorage;
import ui.brand.BrandFilterFragment;

/**
 * The favourites tab: with no favourites it offers the settings' top brands to follow; once the
 * user likes an offer on the feed, it shows the favourites grid.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTabTest {

    @Test
    public void brandsToFollowWhenThereAreNoneThenTheGridAfterLikingAnOffer() throws Exception {
        // The start fetches the settings (their top brands) in a job, which the scheduler then runs.
        TestBrilevioApplication.runScheduledJob(FetchSettingsJobIntentService.class);
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tab_favourites).performClick();
        HomeFragment home = tab(activity, HomeFragment.class);
        idleUntil(() -> content(home) instanceof BrandFilterFragment && brands(home) != null
                && brands(home).isShown() && brands(home).getAdapter().getItemCount() > 0);
        // The stand-in's top brands that have leaflets or offers in the city: FreshMart and StyleHouse.
        List<Long> shown = new ArrayList<>();
        for (Object brand : ((ItemAdapter) brands(home).getAdapter()).getItems()) {
            shown.add(((BrandSuggestion) brand).getId());
        }
        assertEquals(Arrays.asList(101L, 104L), shown);

        // The user likes the feed's "Fresh fruit -20%".
        activity.findViewById(R.id.tab_coupons).performClick();
        RecyclerView feed = feed(activity);
        idleUntil(() -> tileShowing(feed, "Fresh fruit -20%") != null);
        tileShowing(feed, "Fresh fruit -20%").findViewById(R.id.like_button).performClick();
        activity.findViewById(R.id.tab_favourites).performClick();
        idleUntil(() -> content(home) instanceof FavoritesFragment
                && showsText(content(home).getView(), "Fresh fruit -20%"));
    }

    /**
     * In Wrocław the user likes the cards of the city's folder (OdraMarket's coupon and leaflet,
     * DairyLane's coupon ending in two days) and GardenNest's coupon in the feed; once the sync job
     * has sent the likes, the favourites tab shows them in its grid, its row of the favourites'
     * brands opens the favourite brands, which shows all three with their logos, and its expiring
     * banner opens the expiring favourites, which list the coupon ending soon.
     */
    @Test
    public void itemsLikedInWroclawShowInTheGridAndTheExpiringOneOnItsScreen() throws Exception {
        TestBrilevioApplication.runScheduledJob(FetchSettingsJobIntentService.class);
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(4, "Wrocław", 51.1079, 17.0385));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new throttle.Throttle().waitFor(true);

        Intent link = DeepLinkParser.resolveDeepLink(activity, "couponhub://coupon.app.couponhub.example/folder/503");
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, link).setup().get();
        RecyclerView cards = findList(folder.findViewById(android.R.id.content));
        for (String title : new String[] {"OdraMarket bakery days", "Rye bread -30%", "Cheese 2 for 1"}) {
            idleUntil(() -> layOut(cards) && tileShowing(cards, title) != null);
            findLikeButton(tileShowing(cards, title)).performClick();
        }
        RecyclerView feed = feed(activity);
        idleUntil(() -> layOut(feed) && tileShowing(feed, "Garden tools -15%") != null);
        tileShowing(feed, "Garden tools -15%").findViewById(R.id.like_button).performClick();
        // The likes reach the backend.
        TestBrilevioApplication.runScheduledJob(pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService.class);

        activity.findViewById(R.id.tab_favourites).performClick();
        HomeFragment home = tab(activity, HomeFragment.class);
        idleUntil(() -> content(home) instanceof FavoritesFragment && content(home).getView() != null);
        View favourites = content(home).getView();
        // The whole grid laid out at once (on the screen it scrolls).
        idleUntil(() -> layOut(findList(favourites)) && showsText(favourites, "Rye bread -30%")
                && showsText(favourites, "Cheese 2 for 1") && showsText(favourites, "OdraMarket bakery days"));
        // The row of the favourites' brands (OdraMarket, DairyLane) opens the favourite brands, which lists them.
        find(favourites, activity.getString(R.string.buttonDetails)).performClick();
        Intent brandsIntent = shadowOf(activity).getNextStartedActivity();
        FavoriteBrandsActivity brands = Robolectric.buildActivity(FavoriteBrandsActivity.class, brandsIntent).setup().get();
        RecyclerView brandList = findList(brands.findViewById(R.id.activity_content));
        // Two to a row, each row as high as its logo and count.
        idleUntil(() -> brandList.getAdapter() != null && brandList.getChildCount() == 3
                && logosShown(brandList));
        Set<Long> listed = new HashSet<>();
        for (Object brand : ((ItemAdapter) brandList.getAdapter()).getItems()) {
            listed.add(((BrandSuggestion) brand).getId());
        }
        assertEquals(new HashSet<>(Arrays.asList(105L, 106L, 107L)), listed);

        // The banner under the grid opens the favourites that end soon: the cheese coupon, not the bread.
        String banner = activity.getString(R.string.expiring_favorites_banner);
        idleUntil(() -> layOut(findList(favourites)) && find(favourites, banner) != null);
        find(favourites, banner).performClick();
        Intent expiringIntent = shadowOf(activity).getNextStartedActivity();
        ExpiringFavoritesActivity expiring = Robolectric.buildActivity(ExpiringFavoritesActivity.class, expiringIntent).setup().get();
        View expiringList = expiring.findViewById(R.id.activity_content);
        idleUntil(() -> showsText(expiringList, "Cheese 2 for 1"));
        assertFalse(showsText(expiringList, "Rye bread -30%"));
    }

    /** Lays the whole list out at once, 4000 px tall. */
    private static boolean layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return true;
    }

    /** The coupons tab's feed list. */
    private static RecyclerView feed(MainActivity activity) {
        return ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager))
                .getChildAt(0).findViewById(R.id.list);
    }

    private static boolean logosShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.ImageView logo = list.getChildAt(i).findViewById(R.id.image_view);
            if (logo.getDrawable() == null || !logo.isShown() || logo.getHeight() == 0) {
                return false;
            }
        }
        return true;
    }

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

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View tileShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Fragment content(HomeFragment home) {
        return home.getChildFragmentManager().findFragmentById(R.id.content);
    }

    /** The row of brands to follow, inside the brand filter's top header. */
    private static RecyclerView brands(HomeFragment home) {
        View view = content(home).getView();
        return view == null ? null : view.findViewById(R.id.top_header_container).findViewById(R.id.list);
    }

    private static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        MainTabsFragment tabs = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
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

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
