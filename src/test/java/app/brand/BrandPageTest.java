/*
 * Robolectric tests that drive the app from MainActivity to a brand page and check its list, share
 * intent and follow switch against the ConfigStorage and UserPreferences singletons. openBrandPage
 * must run first in each test. It sets the city, runs the enqueued settings job by hand, opens the
 * favourites tab, taps the first top brand and replays the resulting intent into a BrandActivity.
 * Background loading posts back to the main looper, so the tests alternate short sleeps with
 * idling it instead of asserting right after a click.
 */
package app.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.service.api.FetchSettingsJobIntentService;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * A brand page, opened from the favourites tab's top brands or from a coupon search's brand
 * suggestion, lists the brand's leaflets and offers under its header and follow toggle, and shares
 * the brand's name and link.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandPageTest {

    /**
     * Checks the page reached from favourites first, then a second page built straight from a
     * BrandSuggestion intent, whose list and share text are asserted.
     */
    @Test
    public void brandPageListsTheBrandsOffers() throws Exception {
        BrandActivity brand = openBrandPage();
        // The list sits inside header_container, and the follow switch is found among the list's
        // own descendants.
        RecyclerView list = brand.findViewById(R.id.header_container).findViewById(R.id.list);
        List<String> texts = new ArrayList<>();
        // Only shown TextViews are collected, so text in hidden views does not count; passing
        // texts as the assertion message prints what was found on failure.
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("FreshMart weekly deals"));
        assertTrue(list.findViewById(R.id.switch_view_2).isShown());

        // Opened from a coupon search's brand suggestion (content type 1), it lists the leaflet too.
        Context app = RuntimeEnvironment.getApplication();
        // The id 101 is the one the shared link must end with below; the last argument is the
        // content type named above.
        BrandSuggestion fromCouponSearch = new BrandSuggestion(101, "FreshMart",
                Image.fromUrlWithColor("https://img.example/brand/101_logo.png", null), 2, 1);
        BrandActivity page = Robolectric.buildActivity(BrandActivity.class,
                BrandActivity.createIntent(app, fromCouponSearch).getIntent()).setup().get();
        idle();
        // The second page is laid out at full height too, so its offer rows exist before their
        // texts are read.
        RecyclerView pageList = layOut(page);
        texts.clear();
        collectTexts(pageList, texts);
        assertTrue(texts.toString(), texts.contains("FreshMart weekly deals"));
        assertTrue(texts.toString(), texts.contains("Fresh fruit -20%"));

        // Its share icon shows, and sharing sends the brand's name and link.
        View share = pageList.findViewById(R.id.id_icon_row_binding_2);
        // A nonzero size proves the icon was laid out, not just inflated.
        assertTrue(share.getWidth() > 0 && share.getHeight() > 0);
        share.performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // Sharing starts a chooser; the actual share intent is its EXTRA_INTENT, which carries the
        // text in EXTRA_TEXT.
        String sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("FreshMart"));
        assertTrue(sent, sent.contains("couponhub://coupon.app.couponhub.example/brand/101"));
    }

    /**
     * The follow switch shows whether the brand is followed; a tap stores the brand among the
     * followed ones and subscribes its topic, or undoes both, and a second tap turns it back.
     */
    @Test
    public void followSwitchFollowsAndUnfollowsTheBrand() throws Exception {
        BrandActivity brand = openBrandPage();
        Context app = RuntimeEnvironment.getApplication();
        CompoundButton follow = brand.findViewById(R.id.header_container).findViewById(R.id.switch_view_2);
        boolean followed = follow.isChecked();
        // The starting state comes from storage rather than being assumed, so the test holds
        // whether the brand begins followed or not.
        assertEquals(followed, ConfigStorage.getInstance(app).getLikedBrands().contains(101L));

        // Two taps: with followed false, the first expects true everywhere and the second false
        // again.
        for (boolean now : new boolean[] {!followed, followed}) {
            follow.performClick();
            idle();
            assertEquals(now, follow.isChecked());
            assertEquals(now, ConfigStorage.getInstance(app).getLikedBrands().contains(101L));
            // The topic name is the brand id with the prefix brands-.
            assertEquals(now, UserPreferences.getInstance(app).getTopics().contains("brands-101"));
        }
    }

    private static BrandActivity openBrandPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The city is stored before MainActivity starts, so the screens load for it.
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        // The settings job the app's start enqueued brings the backend's top brands.
        runJob(app, 4191, Robolectric.setupService(FetchSettingsJobIntentService.class));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tab_favourites).performClick();
        idle();
        View favourites = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(1);
        RecyclerView topBrands = favourites.findViewById(R.id.top_header_container).findViewById(R.id.list);
        // Waits up to 100 rounds of 100 ms for the first top-brand row, leaving as soon as one is
        // bound.
        for (int i = 0; i < 100 && topBrands.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The page opened here is for brand 101, the id the follow test checks in storage.
        topBrands.getChildAt(0).findViewById(R.id.container_2).performClick();
        // Robolectric records started activities without launching them, so the intent is read
        // back and used to build the BrandActivity by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), intent.getComponent().getClassName());

        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        idle();
        // Laid out before returning so the list's rows exist when the tests look for them.
        layOut(brand);
        return brand;
    }

    /** The brand page's list, laid out whole at once (on the screen it scrolls under the header). */
    private static RecyclerView layOut(BrandActivity brand) {
        RecyclerView list = brand.findViewById(R.id.header_container).findViewById(R.id.list);
        // Exact 1080 by 4000 px specs give the list room to bind every row at once instead of only
        // those a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** What JobScheduler does with a job the app enqueued through JobIntentService. */
    private static void runJob(Context app, int jobId, JobIntentService service) throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The assertion comes before the cancel: it proves the app really enqueued job 4191, then
        // the cancel keeps the scheduler from running it a second time.
        assertNotNull(scheduler.getPendingJob(jobId));
        scheduler.cancel(jobId);
        // onHandleWork is protected, so reflection is needed to call it; the empty Intent is
        // enough for this service.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
    }

    private static void collectTexts(View view, List<String> out) {
        // isShown needs the view and all its ancestors visible, so collapsed or hidden parts are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first walk, so texts come out in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() throws InterruptedException {
        // A fixed 40 rounds of about 100 ms each: sleeps let background threads finish, idle runs
        // what they posted back.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
