package pl.brilevio.brilevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed2.MainTabsFragment;
import pl.brilevio.brilevio.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsApplicationThenLauncherWithItsFourTabs() {
        BrilevioApplication app = (BrilevioApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BrilevioApplication.getInstance());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        assertNotNull(app.getComponent());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainTabsFragment);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        TextView profileTab = activity.findViewById(R.id.tab_profile).findViewById(R.id.text);
        assertEquals(pager.getAdapter().getPageTitle(3), profileTab.getText());
    }
}
