package pl.brilevio.brilevio.activity.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.LocationActivity;

/** A fresh install shows the onboarding over the city picker once; finished, it is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void freshInstallShowsTheOnboardingOnce() {
        Activity picker = openPicker();
        ShadowActivity.IntentForResult toOnboarding = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.class.getName(), toOnboarding.intent.getComponent().getClassName());

        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class, toOnboarding.intent).setup().get();
        for (int step = 0; step < 3; step++) {
            animationsEnd();
            onboarding.findViewById(R.id.activity_onboarding_bottom_button).performClick();
        }
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());

        while (shadowOf(onboarding).getNextStartedActivity() != null) {
            // what was started before the app opens again
        }
        Activity againPicker = openPicker();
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
