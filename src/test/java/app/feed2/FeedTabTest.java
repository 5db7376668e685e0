package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed4.SingleImageHolder;
import app.slider.SliderAdapter;
import backend.BackendStandIn;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.fragment.state.FeedErrorView;
import pl.brilevio.brilevio.service.api.FetchSettingsJobIntentService;
import pl.brilevio.brilevio.storage.DataStorage;

/** The feed tab, for a user who chose a city, lists what the backend serves there (and, logged out, the login tile); its slides open what they link to. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {

    @Test
    public void feedTabListsTheCitysSectionsAndOffersWithTheirImages() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feedPage = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
        // The catalogue sync, the feed load and the pictures run in the background and post back.
        idleUntil(() -> offerImage(feedPage) != null && offerImage(feedPage).getDrawable() instanceof BitmapDrawable);

        RecyclerView list = feedPage.findViewById(R.id.list);
        assertTrue(list.isShown());
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertNotNull(((BitmapDrawable) offerImage(feedPage).getDrawable()).getBitmap());
        // The login tile's picture is a resource Picasso decodes.
        idleUntil(() -> pictureTile(list) != null && pictureTile(list).getDrawable() instanceof BitmapDrawable);
        assertTrue(pictureTile(list).isShown());
    }

    /** A slide of the feed's slider (the settings' slides) opens the folder it links to. */
    @Test
    public void aSlideOpensItsFolder() throws Exception {
        runScheduledJob(FetchSettingsJobIntentService.class);
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feedPage = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
        RecyclerView list = feedPage.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);

        // The slider follows the feed's items; the user scrolls down to it.
        idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 2);
            return slider(list) != null && slider(list).getChildCount() > 0;
        });
        slider(list).getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), next.resolveActivity(activity.getPackageManager()).getClassName());
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, next).create().get();
        assertEquals(501L, folder.getIntent().getLongExtra("folderId", -1));
    }

    /** The slider's own list, once laid out on the page. */
    private static RecyclerView slider(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SliderAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = slider(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the job the app's start enqueued for the service, as Android's job scheduler would. */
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

    @Test
    public void aFailingResponseShowsTheErrorViewWhoseRetryReloads() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        int port = URI.create(BackendStandIn.start()).getPort();
        BackendStandIn.stop();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View feedPage = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
            FeedErrorView error = findError(feedPage);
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

    private static FeedErrorView findError(View view) {
        if (view instanceof FeedErrorView) {
            return (FeedErrorView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                FeedErrorView found = findError(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** The picture of the first offer card (product_item) on the page, once one is bound. */
    private static ImageView offerImage(View page) {
        View card = page.findViewById(R.id.container_5);
        return card == null ? null : ((View) card.getParent()).findViewById(R.id.image_view);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Frames (layout, pre-draw) come as the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
