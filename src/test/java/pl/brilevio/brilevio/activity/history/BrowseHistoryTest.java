/*
 * Opens an offer from the feed and checks that it shows up in the browse history. MainActivity is
 * built with a city stored and left to load. An offer card on the feed is clicked; Robolectric
 * only records the QponActivity start, so the history entry must come from the click itself. The
 * profile tab's history button then starts BrowseHistoryActivity, which is built from the recorded
 * intent and must list exactly one item.
 */
package pl.brilevio.brilevio.activity.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import pl.brilevio.brilevio.activity.qpon.QponActivity;
import pl.brilevio.brilevio.storage.DataStorage;

/** An offer opened from the feed shows up in the browse history the profile menu opens. */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryTest {

    @Test
    public void openedOfferIsListedInTheBrowseHistory() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.view_pager);

        // The pager's first child view holds the feed list.
        RecyclerView feed = pager.getChildAt(0).findViewById(R.id.list);
        offerCard(feed).performClick();
        assertEquals(QponActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The profile page has to load before its history button can be clicked.
        main.findViewById(R.id.tab_profile).performClick();
        idle();
        main.findViewById(R.id.buttonHistory).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowseHistoryActivity.class.getName(), history.getComponent().getClassName());
        BrowseHistoryActivity screen = Robolectric.buildActivity(BrowseHistoryActivity.class, history).setup().get();
        idle();

        RecyclerView list = screen.findViewById(R.id.container).findViewById(R.id.list);
        // Exactly one entry, the offer clicked above.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Returns the first laid-out card with an image_view2, taken to be an offer card. Cards not
     * laid out yet are never checked.
     */
    private static View offerCard(RecyclerView feed) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            View card = feed.getChildAt(i);
            if (card.findViewById(R.id.image_view2) != null) {
                return card;
            }
        }
        throw new AssertionError("no offer card on the feed");
    }

    /**
     * Forty rounds of 100 ms, about 4 s, so the feed and the history list can load and post their
     * results.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
