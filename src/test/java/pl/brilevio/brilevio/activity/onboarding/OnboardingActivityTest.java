/*
 * Checks that a fresh install shows the onboarding once. A launcher MainActivity starts
 * LocationActivity, which starts OnboardingActivity for a result. The test reads the first page's
 * texts, then presses the bottom button three times, letting the looper run 10 s before each
 * press, and expects the onboarding to finish with RESULT_OK. It then drains the recorded starts
 * and launches again; the new picker must start no onboarding.
 */
package pl.brilevio.brilevio.activity.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.LocationActivity;

/** A fresh install shows the onboarding over the city picker once (its first page reads); finished, it is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void freshInstallShowsTheOnboardingOnce() {
        Activity picker = openPicker();
        // The picker starts the onboarding for a result, so it is read from the for-result queue,
        // not the plain one.
        ShadowActivity.IntentForResult toOnboarding = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.class.getName(), toOnboarding.intent.getComponent().getClassName());

        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class, toOnboarding.intent).setup().get();
        // The first page reads: its title and subtitle come from the layout, the button says "next".
        assertEquals(onboarding.getString(R.string.onboarding_page_one_header),
                ((TextView) onboarding.findViewById(R.id.activity_onboarding_title)).getText().toString());
        assertEquals(onboarding.getString(R.string.onboarding_page_one_text),
                ((TextView) onboarding.findViewById(R.id.activity_onboarding_subtitle)).getText().toString());
        assertEquals(onboarding.getString(R.string.onboarding_next_button),
                ((TextView) onboarding.findViewById(R.id.activity_onboarding_bottom_button)).getText().toString());
        // Three presses are expected to walk the pages to the end and finish the onboarding.
        for (int step = 0; step < 3; step++) {
            animationsEnd();
            onboarding.findViewById(R.id.activity_onboarding_bottom_button).performClick();
        }
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());

        // Polling until null empties the recorded started intents, so the loop below judges only
        // what the second launch starts.
        while (shadowOf(onboarding).getNextStartedActivity() != null) {
            // what was started before the app opens again
        }
        // No city was chosen, so MainActivity is again expected to start the picker; only the
        // finished onboarding is remembered.
        Activity againPicker = openPicker();
        // Every intent the new picker started is checked; none may name OnboardingActivity, and
        // starting nothing passes too.
        for (Intent started; (started = shadowOf(againPicker).getNextStartedActivity()) != null; ) {
            assertNotEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    private static Activity openPicker() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toPicker = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(LocationActivity.class, toPicker).setup().get();
    }

    private static void animationsEnd() {
        // Moves the main looper's clock 10 s on, running every task due in that time, animation
        // frames among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
