package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.ItemAdapter;
import app.feed2.MainTabsFragment;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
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
        runScheduledJob(FetchSettingsJobIntentService.class);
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
        RecyclerView feed = ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager))
                .getChildAt(0).findViewById(R.id.list);
        idleUntil(() -> tileShowing(feed, "Fresh fruit -20%") != null);
        tileShowing(feed, "Fresh fruit -20%").findViewById(R.id.like_button).performClick();
        activity.findViewById(R.id.tab_favourites).performClick();
        idleUntil(() -> content(home) instanceof FavoritesFragment
                && showsText(content(home).getView(), "Fresh fruit -20%"));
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

    /** Runs the job the app enqueued for the service, as Android's job scheduler would. */
    private static void runScheduledJob(Class<? extends JobIntentService> service) throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) {
                JobIntentService instance = Robolectric.buildService(service).create().get();
                Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                work.invoke(instance, new Intent());
                scheduler.cancel(job.getId());
                return;
            }
        }
        throw new AssertionError(service + " not scheduled");
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
