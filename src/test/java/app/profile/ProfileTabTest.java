/*
 * Opens the main screen with a stored city, taps the profile tab and checks the profile page.
 * ProfileHostFragment is found among the tab host's child fragments, and its main panel, reached
 * through its own child manager, must hold a shown ProfileLoggedOutFragment. That page needs the
 * log-in header text and four visible menu rows, and its settings row must start SettingsActivity.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed2.MainTabsFragment;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.settings.SettingsActivity;
import pl.brilevio.brilevio.storage.DataStorage;

/** The profile tab, for a user not logged in: the logged-out profile over the menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Test
    public void profileTabShowsTheLoggedOutProfileAndItsMenu() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tab_profile).performClick();
        // Advances the main looper 500 ms so that the tab switch and its fragment transactions run
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        MainTabsFragment tabs = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment profile = null;
        // The last host found wins; with none, profile stays null and the instanceof check fails.
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (tab instanceof ProfileHostFragment) {
                profile = tab.getChildFragmentManager().findFragmentById(R.id.containerMainPanel);
            }
        }
        assertTrue(profile instanceof ProfileLoggedOutFragment);
        View page = profile.getView();
        assertTrue(page.isShown());
        // The header text view sits inside header_panel, so it is looked up in two steps.
        TextView header = page.findViewById(R.id.header_panel).findViewById(R.id.id_action_dialog_binding_2);
        assertEquals(activity.getString(R.string.logInNeeded), header.getText().toString());
        // isShown is true only when the row and every one of its ancestors are visible.
        for (int row : new int[] {R.id.settingsLayout, R.id.writeToUsLayout, R.id.dataCenterLayout, R.id.rateUsLayout}) {
            assertTrue(page.findViewById(row).isShown());
        }

        page.findViewById(R.id.settingsLayout).performClick();
        // The click must have started SettingsActivity, read here as the next started intent.
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
