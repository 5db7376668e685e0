package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ratedialog.RatingDialogFragment;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/** The tabs' host: the rating prompt from the third session on (which asks for a star), and back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void userWithACity() {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
    }

    @Test
    public void theThirdSessionAsksForARating() throws InterruptedException {
        // A phone with a browser, so the store page can be opened.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);

        for (int session = 1; session <= 3; session++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment prompt = activity.getSupportFragmentManager().findFragmentById(R.id.container)
                    .getChildFragmentManager().findFragmentByTag("d");
            if (session < 3) {
                assertNull(prompt);
            } else {
                assertTrue(prompt instanceof RatingDialogFragment);
                // "Rate" with no star: a toast asks for one and the bar pulses once (250 ms up,
                // 250 ms down), then rests. The looper's tasks run one by one: a pulse that never
                // ends (a frame every 15 ms) fails here rather than keeping the looper busy.
                AlertDialog dialog = (AlertDialog) ((RatingDialogFragment) prompt).getDialog();
                RatingBar bar = dialog.findViewById(R.id.ratingBar);
                settle();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                assertEquals("Choose a rating first.", ShadowToast.getTextOfLatestToast());
                long tapped = SystemClock.uptimeMillis();
                float largest = 1f;
                int tasksAfterThePulse = 0;
                for (int task = 0; task < 1000 && SystemClock.uptimeMillis() < tapped + 1500; task++) {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                    largest = Math.max(largest, bar.getScaleX());
                    if (SystemClock.uptimeMillis() > tapped + 600 && SystemClock.uptimeMillis() < tapped + 1500) {
                        tasksAfterThePulse++;
                    }
                }
                assertTrue(largest > 1f);
                assertEquals(1f, bar.getScaleX(), 0f);
                assertTrue(tasksAfterThePulse < 10);
                assertTrue(dialog.isShowing());
            }
        }
    }

    /** Lets the screen's background loads come back first, so that only the pulse runs after the tap. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
