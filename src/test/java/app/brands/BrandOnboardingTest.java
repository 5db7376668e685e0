/*
 * One Robolectric test walks from the favourites tab's onboarding button to
 * BrandOnboardingActivity, picks two brands, submits and then checks storage, favourite folders
 * and the favourites tab. The onboarding screen is started for a result; its IntentForResult is
 * kept so the result can later be handed back to MainActivity by hand. brandItem scrolls the list
 * until a named row is bound, shows searches the tree for visible text, and idle pumps the main
 * looper between steps.
 */
package app.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.core.FavoriteStateManager;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.brand_onboarding.BrandOnboardingActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * Brands chosen on the onboarding screen the favourites tab's button opens are saved and followed
 * (their folders become favourites, on the main thread), and the favourites tab then shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandOnboardingTest {

    @Test
    public void chosenBrandIsSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The city must be set before MainActivity starts.
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tab_favourites).performClick();
        idle();
        TextView button = main.findViewById(R.id.onboarding_button);
        assertTrue(button.isShown());
        assertFalse(button.getText().toString().isEmpty());
        button.performClick();
        // Robolectric records the start for result instead of launching it; the recorded intent
        // builds the screen below and later matches the returned result.
        ShadowActivity.IntentForResult onboarding = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BrandOnboardingActivity.class.getName(), onboarding.intent.getComponent().getClassName());

        BrandOnboardingActivity screen = Robolectric.buildActivity(BrandOnboardingActivity.class, onboarding.intent).setup().get();
        idle();
        // The brand list is nested inside left_frame.
        RecyclerView list = screen.findViewById(R.id.left_frame).findViewById(R.id.list);
        // A brand's column is as wide as its logo at least.
        float density = screen.getResources().getDisplayMetrics().density;
        // The 80 is in dp, scaled to pixels by density: at density 2.0 the bound is 160 px.
        assertTrue(brandItem(list, "FreshMart").getWidth() >= 80 * density);
        // The row's click target is as tall as its logo; tapped, the row shows the brand chosen and the submit button its word.
        View freshMart = brandItem(list, "FreshMart");
        assertTrue(freshMart.findViewById(R.id.categories_search_recycler_view_container).getHeight() >= 80 * density);
        // Only the container takes the tap; the selected mark is checked right after, without
        // idling.
        freshMart.findViewById(R.id.categories_search_recycler_view_container).performClick();
        assertTrue(freshMart.findViewById(R.id.categories_search_recycler_view_selected).isShown());
        TextView submit = screen.findViewById(R.id.loading_button);
        assertTrue(submit.isShown());
        assertEquals(screen.getString(R.string.brands_fragment_button), submit.getText().toString());
        // VoltCity has a folder of its own, which following the brand makes a favourite.
        brandItem(list, "VoltCity").findViewById(R.id.categories_search_recycler_view_container).performClick();
        idle();
        // Submitting saves the chosen brands; the following idle lets the folder favourites be
        // stored on the main thread.
        screen.findViewById(R.id.loading_button).performClick();
        idle();

        assertTrue(ConfigStorage.getInstance(app).getLikedBrands().contains(101L));
        // 101 is FreshMart and 103 VoltCity; 502 is VoltCity's folder.
        assertTrue(ConfigStorage.getInstance(app).getLikedBrands().contains(103L));
        // The favourites store is reached through the application's component, not a new instance.
        FavoriteStateManager favorites = ((BrilevioApplication) app).getComponent().getFavoriteStateManager();
        assertTrue(favorites.getStore().isFolderFavorite(502));

        // The confirmation shows under the list; tapped, it closes the screen.
        TextView confirmation = screen.findViewById(R.id.content_view).findViewById(R.id.title_view);
        assertTrue(confirmation.isShown() && confirmation.getHeight() > 0);
        confirmation.performClick();
        // Tapping the confirmation finishes the screen, which also makes its result readable.
        assertTrue(screen.isFinishing());

        // Back on the favourites tab, the followed brand's folder is among the favourites.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is not delivered on its own: receiveResult passes the code and data to
        // MainActivity as if the screen had returned.
        shadowOf(main).receiveResult(onboarding.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        View favourites = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(1);
        // Up to 50 rounds of idle, about 4 s each, for the favourites page to show the new folder.
        for (int i = 0; i < 50 && !shows(favourites, "VoltCity picks"); i++) {
            idle();
        }
        assertTrue(shows(favourites, "VoltCity picks"));
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares with the CharSequence getText returns, spans or not, without
        // building a String.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The brand's item, scrolling the list down to it as a user would. */
    private static View brandItem(RecyclerView list, String name) {
        // Each pass checks the rows bound now, then scrolls one position further and lays out
        // again, so a brand far down the list is bound before the passes run out.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.categories_search_recycler_view_name);
                if (label != null && label.isShown() && name.contentEquals(label.getText())) {
                    return list.getChildAt(i);
                }
            }
            list.scrollToPosition(position);
            // Measuring and laying out at the current size applies the scroll at once, since no
            // frame is drawn between passes.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // Reached only if no bound row ever showed the name after scrolling through every
        // position.
        throw new AssertionError("no brand " + name + " on the onboarding list");
    }

    private static void idle() throws InterruptedException {
        // A fixed 40 rounds of about 100 ms each: sleeps let background threads finish, idle runs
        // what they posted back.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
