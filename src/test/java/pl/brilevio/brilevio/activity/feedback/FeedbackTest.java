/*
 * Drives three feedback flows: write-to-us, the NPS survey and the rating screen. Each one submits
 * through the UI and then reads the last body that BackendStandIn recorded. Screens that the app
 * starts for a result are rebuilt from the intent that Robolectric recorded. settle() gives
 * background work time and then runs whatever it posted to the main looper. The NPS flow goes
 * through SendFormService, which the test starts by hand. Before each test, the services started
 * during app start are cleared, so the service seen next is the form's.
 */
package pl.brilevio.brilevio.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendStandIn;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.feedback.nps.NpsActivity;
import pl.brilevio.brilevio.activity.feedback.rate_us.RateUsActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.profile.WriteToUsActivity;
import pl.brilevio.brilevio.service.SendFormService;
import pl.brilevio.brilevio.storage.DataStorage;

/** Write-to-us, the NPS survey and the rating reach the backend stand-in's feedback endpoint. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Without the clear, getNextStartedService in runStartedFormService would return the intent
     * started earlier, and the class check would fail.
     */
    @Before
    public void forgetTheServicesTheStartBound() {
        // The app's start binds the Play Store's install-referrer service; the form's comes after.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    @Test
    public void messageFromWriteToUsReachesTheBackend() throws Exception {
        MainActivity main = profileTab();
        main.findViewById(R.id.writeToUsLayout).performClick();
        // The profile row starts WriteToUsActivity for a result, and Robolectric only records that
        // intent, so the test builds the screen from it.
        Activity writeToUs = Robolectric.buildActivity(WriteToUsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Write to us", ((Toolbar) writeToUs.findViewById(R.id.toolbar)).getTitle().toString());

        ((EditText) writeToUs.findViewById(R.id.email_field)).setText("ann@example.com");
        ((EditText) writeToUs.findViewById(R.id.password_field)).setText("The leaflets load slowly");
        writeToUs.findViewById(R.id.submit_button).performClick();
        settle();

        // Finishing after the send shows that the screen closed once the request completed during
        // settle().
        assertTrue(writeToUs.isFinishing());
        JsonObject sent = last(BackendStandIn.receivedFeedback());
        assertEquals("The leaflets load slowly", sent.get("message").getAsString());
        assertEquals("ann@example.com", sent.get("email").getAsString());
        // The value comes from the City with id 1 that profileTab saved, and it is sent as a
        // string.
        assertEquals("1", sent.get("cityId").getAsString());
        // The report carries the app's and the device's facts.
        String facts = sent.get("additionalData").getAsString();
        // Each of these strings must appear somewhere in additionalData; the Build values come
        // from Robolectric's device.
        for (String fact : new String[]{"6.21.2", "1863", Build.MANUFACTURER, Build.MODEL, Build.BRAND, Build.BOARD}) {
            assertTrue(facts, facts.contains(fact));
        }
    }

    @Test
    public void npsScoreReachesTheBackend() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NpsActivity.class).putExtra("start_mode", 0);
        Activity nps = Robolectric.buildActivity(NpsActivity.class, intent).setup().get();

        // The bar's 10 dots (1 to 10): the user drags to the fifth.
        SeekBar bar = nps.findViewById(R.id.seekBar);
        // Ten dots leave nine equal gaps, so the fifth dot lies four gaps along the track. For
        // example, with a width of 1000 and 50 padding on each side: 50 + 900 × 4 / 9 = 450.
        float fifth = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 4f / 9f;
        // A down event followed by an up event at the same point is a tap that moves the bar's
        // progress to that dot.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fifth, bar.getHeight() / 2f, 0));
        }
        nps.findViewById(R.id.button).performClick();
        settle();
        ((EditText) nps.findViewById(R.id.input_field)).setText("More coupons");
        nps.findViewById(R.id.submit_button).performClick();
        // The NPS screen hands the form to SendFormService instead of sending it directly, so the
        // service has to run before anything reaches the backend.
        runStartedFormService();

        JsonObject sent = last(BackendStandIn.receivedFeedback());
        // The score 5 is the one from the drag to the fifth dot.
        assertEquals("reason: More coupons\nscore: 5", sent.get("message").getAsString());
        assertEquals("form: nps", sent.get("additionalData").getAsString());
    }

    @Test
    public void lowRatingReachesTheBackendWithItsMessage() throws Exception {
        MainActivity main = profileTab();
        main.findViewById(R.id.rateUsLayout).performClick();
        Activity rateUs = Robolectric.buildActivity(RateUsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Rate us", ((Toolbar) rateUs.findViewById(R.id.toolbar)).getTitle().toString());

        ((RatingBar) rateUs.findViewById(R.id.ratingBar)).setRating(2);
        // Submitting a rating of 2 leads to the message field filled next.
        rateUs.findViewById(R.id.rating_submit_button).performClick();
        settle();
        ((EditText) rateUs.findViewById(R.id.input_field)).setText("Too many ads");
        rateUs.findViewById(R.id.submit_button).performClick();
        settle();

        assertTrue(rateUs.isFinishing());
        String message = last(BackendStandIn.receivedFeedback()).get("message").getAsString();
        // Only the typed text at the start and a "2" somewhere in the message are pinned; the rest
        // of the format is left open.
        assertTrue(message, message.startsWith("Too many ads") && message.contains("2"));
    }

    /**
     * The city has to be saved before the build; otherwise MainActivity finishes and hands over to
     * the city picker. Page 3 is the profile page.
     */
    private static MainActivity profileTab() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication()).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        settle();
        return main;
    }

    private static void runStartedFormService() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SendFormService.class.getName(), started.getComponent().getClassName());
        // Creates the service and delivers the recorded intent with flags 0 and start id 1.
        Robolectric.buildService(SendFormService.class, started).create().startCommand(0, 1);
        settle();
    }

    /**
     * Takes the most recent entry, so earlier ones in the list don't matter. It fails when nothing
     * was recorded.
     */
    private static JsonObject last(List<JsonObject> received) {
        assertTrue(received.size() > 0);
        return received.get(received.size() - 1);
    }

    /**
     * Twenty rounds of 100 ms sleep and a looper idle, about 2 s in all. Work posted after that
     * window is not run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
