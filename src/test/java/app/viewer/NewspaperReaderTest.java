/*
 * Drives the leaflet reader through Robolectric-built activities against the backend that
 * BackendStandIn serves. openReader puts the leaflet id in the "newspaperId" extra, builds
 * NewspapersActivity and then idles for two seconds. idle() keeps the main looper's clock in step
 * with real sleeps, so delayed deliveries from background loads arrive. page() asks the
 * NewspaperPagerAdapter for the fragment at the pager's current item. assertShowsPage and
 * seenPages check that fragment and the stored seen pages, while findText walks the view tree to
 * find a card by its text.
 */
package app.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.UserSession;
import app.di3.MiscDatabaseModule;
import app.photo.PhotoFragment;
import apiclient.ApiCallFactory;
import backend.BackendStandIn;
import dravevia.DraveViaRepository;
import dravevia.SeenPageMapper;
import network.ApiClientProvider;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;
import pl.brilevio.brilevio.activity.newspaper.SavingNewspaperPageIntentService;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.database.room.misc.MiscDatabase;

/**
 * The leaflet reader (NewspapersActivity with NewspaperFragment) against the backend stand-in:
 * opened from the leaflets tab it shows the pages, then the end page; the seek bar jumps; a page
 * can be saved; an unknown leaflet shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class NewspaperReaderTest {

    @Test
    public void leafletOpenedFromTheLeafletsTabPagesToTheEndPage() throws Exception {
        // The city is stored in DataStorage before MainActivity is built.
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(30);
        ViewPager tabs = main.findViewById(R.id.view_pager);
        // tabs.getChildAt(2) is used below as the leaflets tab's view, so this relies on the
        // pager's children keeping tab order.
        tabs.setCurrentItem(2);
        idle(20);
        // The user scrolls past the share row to the leaflets.
        ((RecyclerView) tabs.getChildAt(2).findViewById(R.id.list)).scrollToPosition(1);
        idle(5);
        // findText returns null when no TextView matches, so a missing card fails on the next
        // line.
        View card = findText(tabs.getChildAt(2), "FreshMart weekly deals");
        // Climbs from the title to the nearest ancestor that has a click listener, which is the
        // card itself. The loop assumes such an ancestor exists.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        // Robolectric only records the started activity, so the reader is built from that recorded
        // intent next.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewspapersActivity.class.getName(), opened.getComponent().getClassName());

        FragmentActivity reader = Robolectric.buildActivity(NewspapersActivity.class, opened).setup().get();
        idle(20);
        // The toolbar shows the card's title in upper case.
        assertEquals("FRESHMART WEEKLY DEALS", String.valueOf(((Toolbar) reader.findViewById(R.id.toolbar)).getTitle()));
        ViewPager pages = reader.findViewById(R.id.pager);
        // Pager items 0 to 2 show pages 1.jpg to 3.jpg, and item 3 is the end page.
        assertShowsPage(pages, "/ext/img.example/leaflet/301/1.jpg");
        pages.setCurrentItem(1);
        idle(10);
        assertShowsPage(pages, "/ext/img.example/leaflet/301/2.jpg");
        pages.setCurrentItem(2);
        idle(10);
        assertShowsPage(pages, "/ext/img.example/leaflet/301/3.jpg");
        pages.setCurrentItem(3);
        idle(10);
        Fragment last = page(pages);
        assertTrue(last instanceof EndPageFragment);
        assertTrue(last.getView().isShown());
        // Opened alone (not from a list), there is no next leaflet to go on to: the reader stays.
        last.getView().findViewById(R.id.actionButton).performClick();
        idle(2);
        assertFalse(reader.isFinishing());
        assertTrue(page(pages) instanceof EndPageFragment);

        // Only the three picture pages are recorded as seen, not the end page at item 3.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), seenPages(301));
        // received() lists each request the backend got, as the method followed by the path.
        List<String> received = BackendStandIn.received();
        assertTrue(received.contains("GET leaflet/301/trackingPixels"));
        assertTrue(received.contains("GET ext/pixel.example/301/enter"));
        assertTrue(received.contains("GET ext/pixel.example/301/full"));
    }

    @Test
    public void seekBarJumpsToThePageDraggedTo() throws Exception {
        // The bottom bar with the seek bar is a signed-in user's; others see a banner ad there.
        ApiCallFactory api = ApiClientProvider.getInstance().getApiCallFactory();
        // The session is filled in before openReader, so the reader is created for a signed-in
        // user.
        String userId = api.getAuthService().loginUser("demo@brilevio.example", "demo1234").execute().body().getUserId();
        UserSession.getInstance().updateFromUser(api.getUserService().getProfile(userId).execute().body());
        FragmentActivity reader = openReader(301L);
        ViewPager pages = reader.findViewById(R.id.pager);
        SeekBar seekBar = reader.findViewById(R.id.seekBar);
        assertTrue(seekBar.isShown());
        assertTrue(seekBar.isEnabled());
        // The maximum of 3 matches the pager items 0 to 3, so the seek bar's progress equals the
        // pager index.
        assertEquals(3, seekBar.getMax());

        // setProgress does not simulate a touch, so the listener is called by hand with fromUser
        // true, in the order start, change, stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(2);
        drag.onProgressChanged(seekBar, 2, true);
        drag.onStopTrackingTouch(seekBar);
        idle(10);

        // Progress 2 maps to item 2, which is the third picture, 3.jpg.
        assertEquals(2, pages.getCurrentItem());
        assertShowsPage(pages, "/ext/img.example/leaflet/301/3.jpg");
    }

    @Test
    public void savingAPageWritesItsImageFile() throws Exception {
        FragmentActivity reader = openReader(301L);
        ViewPager pages = reader.findViewById(R.id.pager);
        // The page is saved from item 1, and the file name below uses that index, giving
        // "strona-1.jpg" even though the page shows 2.jpg.
        pages.setCurrentItem(1);
        idle(10);

        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.favorite).isVisible());
        // Older started services are cleared so that getNextStartedService returns the one this
        // menu action starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        toolbar.getMenu().performIdentifierAction(R.id.favorite, 0);
        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SavingNewspaperPageIntentService.class.getName(), save.getComponent().getClassName());
        // The service handles the intent on its worker thread (the controller would call it on the
        // main thread, where Picasso refuses to load synchronously); its toast is posted back.
        SavingNewspaperPageIntentService service =
                Robolectric.buildIntentService(SavingNewspaperPageIntentService.class, save).create().get();
        // onHandleIntent is protected in IntentService, so it is reached through reflection.
        Method onHandleIntent = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // get() waits for the worker and rethrows any failure from the service, wrapped in an
        // ExecutionException.
        worker.submit(() -> onHandleIntent.invoke(service, save)).get();
        worker.shutdown();
        // Lets the toast that the service posted back run on the main looper.
        idle(2);

        // The intent's "file_name" extra holds the full path of the written file.
        File file = new File(save.getStringExtra("file_name"));
        assertTrue(file.getPath(), file.length() > 0);
        assertEquals("strona-1.jpg", file.getName());
        assertEquals(reader.getString(R.string.r_target_save_ready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownLeafletShowsTheErrorView() throws Exception {
        // The backend knows no leaflet 999.
        FragmentActivity reader = openReader(999L);
        assertTrue(reader.findViewById(R.id.loadingError).isShown());
        assertFalse(reader.findViewById(R.id.pager).isShown());
    }

    private static FragmentActivity openReader(long leafletId) throws Exception {
        new throttle.Throttle().waitFor(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewspapersActivity.class)
                .putExtra("newspaperId", leafletId);
        FragmentActivity reader = Robolectric.buildActivity(NewspapersActivity.class, intent).setup().get();
        idle(20);
        return reader;
    }

    /** The page the pager shows: its picture (the data file's image host, served by the stand-in) is on screen. */
    private static void assertShowsPage(ViewPager pages, String url) {
        Fragment page = page(pages);
        assertTrue(page instanceof PhotoFragment);
        // endsWith lets the check ignore the host part of the URL and match only the path.
        assertTrue(page.getArguments().getString("_url").endsWith(url));
        ImageView picture = page.getView().findViewById(R.id.photo_view);
        assertTrue(picture.isShown());
        assertNotNull(picture.getDrawable());
    }

    private static Fragment page(ViewPager pages) {
        // The cast assumes the pager's adapter is a NewspaperPagerAdapter.
        return ((NewspaperPagerAdapter) pages.getAdapter()).getFragment(pages.getCurrentItem());
    }

    /**
     * Builds its own MiscDatabase and repository, so it reads what the reader stored without going
     * through the activity.
     */
    private static Set<Integer> seenPages(long leafletId) throws Exception {
        MiscDatabaseModule module = new MiscDatabaseModule();
        MiscDatabase database = module.provideMiscDatabase(RuntimeEnvironment.getApplication());
        DraveViaRepository repository = new DraveViaRepository(module.provideMiscDao(database), new SeenPageMapper());
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            // The query runs on a separate thread because Room refuses main-thread queries unless
            // they are allowed, and get() waits for the result.
            return io.submit(() -> repository.getDraveVia(leafletId)).get();
        } finally {
            // Shutting down in finally stops the thread even when the query fails.
            io.shutdown();
        }
    }

    private static View findText(View view, String text) {
        // contentEquals compares against any CharSequence, including styled text, which equals
        // would reject.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth first with children in index order, so the first match in that order
        // wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Background loads (API, database, pictures) post back to the main looper, some with a delay
     * (Picasso batches its deliveries): the looper's clock moves on with the real one.
     */
    private static void idle(int tenthsOfASecond) throws InterruptedException {
        // Each round sleeps 100 ms and then moves the looper clock 100 ms, so idle(20) covers
        // about two seconds of both.
        for (int i = 0; i < tenthsOfASecond; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
