/*
 * Opens the main screen with Warszawa stored before each test, starts one of the two popular
 * screens from it, and builds that screen from the intent main records. shownItems sleeps and
 * drains the looper for about 4 s, then counts the adapter items of the list inside
 * fragment_container.
 */
package pl.brilevio.brilevio.activity.popular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.popular.leaflets.PopularLeafletsActivity;
import pl.brilevio.brilevio.activity.popular.offers.PopularOffersActivity;
import pl.brilevio.brilevio.storage.DataStorage;

/** The popular offers and popular leaflets screens list what the backend ranks top in the city. */
@RunWith(RobolectricTestRunner.class)
public class PopularListsTest {

    private MainActivity main;

    /** The feed tab's sections open these screens from the main screen. */
    @Before
    public void openMainScreen() {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void popularOffersListTheCitysTopOffers() throws Exception {
        // start only records an intent on main's shadow; shownItems builds the screen from it.
        PopularOffersActivity.start(main);
        // Offers 401, 402 and 404 are served in Warszawa.
        assertEquals(3, shownItems(PopularOffersActivity.class));
    }

    @Test
    public void popularLeafletsListTheTopLeaflets() throws Exception {
        PopularLeafletsActivity.start(main);
        // The top leaflets take no city: the stand-in's four.
        assertEquals(4, shownItems(PopularLeafletsActivity.class));
    }

    private int shownItems(Class<? extends Activity> screen) throws InterruptedException {
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails early if start opened a different screen than the one being counted.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.fragment_container).findViewById(R.id.list);
        // A list that is not shown counts 0 whatever its adapter holds, so a load that left it
        // hidden fails the count.
        return list.isShown() ? list.getAdapter().getItemCount() : 0;
    }
}
