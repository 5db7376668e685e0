/*
 * Checks that tapping the newspapers tab on the main screen leaves the tab host at index 2 and
 * that a given leaflet title appears in that tab's list. A city is stored before the activity is
 * built. The test then finds the NewspapersFragment among the tab host's child fragments and takes
 * its list view. Because the list fills in asynchronously, it polls that view tree with a
 * recursive text search while advancing the main looper.
 */
package app.feed2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/** The leaflets tab lists the leaflets the backend serves in the user's city. */
@RunWith(RobolectricTestRunner.class)
public class LeafletsTabTest {

    @Test
    public void leafletsTabListsTheCitysLeaflets() throws Exception {
        // Stored before the activity is built, so the main screen starts with a city already set.
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tab_newspapers).performClick();
        MainTabsFragment tabs = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        View page = null;
        // The last NewspapersFragment found wins; if there is none, page stays null and the lookup
        // below throws a NullPointerException.
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (tab instanceof NewspapersFragment) {
                page = tab.getView();
            }
        }
        View leaflets = page.findViewById(R.id.list);
        // The stand-in's FreshMart leaflet, on the city's leaflet feed (folder -2).
        idleUntil(() -> shows(leaflets, "FreshMart weekly deals"));
        assertTrue(tabs.getCurrentTab() == 2);
    }

    /**
     * Searches depth first: the view itself, then each child in order. It returns true when a
     * shown TextView's text equals the string exactly; contentEquals compares the characters, so
     * styled text also matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks before each round, so a condition that already holds returns at once. Otherwise it
     * runs up to 100 rounds of a 100 ms real sleep, which lets background threads answer, followed
     * by advancing the main looper's clock 100 ms. That gives about 10 s before the final assert
     * fails.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
