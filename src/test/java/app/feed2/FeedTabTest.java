package app.feed2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/** The feed tab, for a user who chose a city, lists what the backend serves there. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {

    @Test
    public void feedTabListsTheCitysSections() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The catalogue sync and the feed load run in the background and post back to the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View feedPage = ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0);
        RecyclerView list = feedPage.findViewById(R.id.list);
        assertTrue(list.isShown());
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
