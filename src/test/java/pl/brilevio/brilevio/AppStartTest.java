/*
 * Starts the app under Robolectric and checks that the Application is the registered instance and
 * has set up an RxJava error handler and a component. The launcher MainActivity is then built
 * twice. With no city stored it finishes and hands over to LocationActivity. After a city is
 * saved, it shows MainTabsFragment with four pages, and the profile tab's label matches the fourth
 * page title. The order matters: the first launch must run before setCity.
 */
package pl.brilevio.brilevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed2.MainTabsFragment;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsApplicationThenLauncherWithItsFourTabs() {
        BrilevioApplication app = (BrilevioApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BrilevioApplication.getInstance());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        assertNotNull(app.getComponent());

        // A fresh install has no city: the launcher hands over to the city picker.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records started activities instead of launching them, so the shadow's next
        // started intent shows where the launcher went.
        assertTrue(first.isFinishing());
        assertEquals(LocationActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The first activity has already finished, so once the city is stored a new MainActivity
        // is built to take the other path.
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainTabsFragment);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        TextView profileTab = activity.findViewById(R.id.tab_profile).findViewById(R.id.text);
        // Page index 3 is the fourth and last page, whose title the profile tab shows.
        assertEquals(pager.getAdapter().getPageTitle(3), profileTab.getText());
    }
}
