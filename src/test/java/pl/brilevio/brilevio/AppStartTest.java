package pl.brilevio.brilevio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.brilevio.brilevio.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends FreshProcessTest {

    @Test
    public void startsApplicationThenLauncher() {
        BrilevioApplication app = (BrilevioApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BrilevioApplication.getInstance());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.container));
    }
}
