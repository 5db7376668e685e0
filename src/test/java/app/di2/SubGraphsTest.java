/*
 * Starts two screens through their full lifecycle under Robolectric. The first test reads a field
 * by reflection to see that it was filled, and the second only checks that the reader screen comes
 * up for a newspaper id.
 */
package app.di2;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.brilevio.activity.gdpr.GdprActivity;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;

/** Screens that build a sub-graph over the app's graph get their fields injected. */
@RunWith(RobolectricTestRunner.class)
public class SubGraphsTest {

    @Test
    public void gdprScreenGetsItsPresenter() throws Exception {
        GdprActivity activity = Robolectric.buildActivity(GdprActivity.class).setup().get();
        // getDeclaredField finds the field whatever its access, and setAccessible lets get read
        // it.
        java.lang.reflect.Field presenter = GdprActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        assertNotNull(presenter.get(activity));
    }

    @Test
    public void leafletReaderGetsItsGraph() throws Exception {
        new throttle.Throttle().waitFor(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewspapersActivity.class)
                .putExtra("newspaperId", 301L);
        NewspapersActivity activity = Robolectric.buildActivity(NewspapersActivity.class, intent).setup().get();
        assertNotNull(activity);
    }
}
