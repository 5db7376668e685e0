package app.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.brand_onboarding.BrandOnboardingActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.DataStorage;

/** Brands chosen on the onboarding screen the favourites tab opens are saved as followed. */
@RunWith(RobolectricTestRunner.class)
public class BrandOnboardingTest {

    @Test
    public void chosenBrandIsSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tab_favourites).performClick();
        idle();
        main.findViewById(R.id.onboarding_button).performClick();
        Intent onboarding = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());

        BrandOnboardingActivity screen = Robolectric.buildActivity(BrandOnboardingActivity.class, onboarding).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.left_frame).findViewById(R.id.list);
        brandItem(list, "FreshMart").findViewById(R.id.categories_search_recycler_view_container).performClick();
        idle();
        screen.findViewById(R.id.loading_button).performClick();
        idle();

        assertTrue(ConfigStorage.getInstance(app).getLikedBrands().contains(101L));
    }

    private static View brandItem(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.categories_search_recycler_view_name);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no brand " + name + " on the onboarding list");
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
