/*
 * Opens a folder deep link and checks that the page lists the folder's items. A city is stored
 * first. The link resolves through DeepLinkParser to an intent, which must map to FolderActivity.
 * The activity is built and the looper pumped while it loads. The first RecyclerView is then given
 * a tall layout, so that the texts of all its items can be collected and searched.
 */
package pl.brilevio.brilevio.activity.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.deeplink.DeepLinkParser;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * A folder link opens the folder page, which lists the folder's leaflets and offers.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPageTest {

    @Test
    public void folderLinkShowsTheFoldersItems() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        new throttle.Throttle().waitFor(true);
        Intent intent = DeepLinkParser.resolveDeepLink(app, "couponhub://coupon.app.couponhub.example/folder/501");
        // resolveActivity goes through the manifest, so this checks that the intent reaches
        // FolderActivity, not just that it names it.
        assertEquals(FolderActivity.class.getName(), intent.resolveActivity(app.getPackageManager()).getClassName());

        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, intent).setup().get();
        idle();
        RecyclerView list = findList(folder.findViewById(android.R.id.content));
        // A non-zero height shows the list was laid out in the window before the forced measure
        // below.
        assertTrue(list.getHeight() > 0);
        // The whole list laid out at once (on the screen it scrolls under the folder's header).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Layout must follow measure. At 4000 px tall the list lays out enough rows that both
        // items exist as child views, and collectTexts only visits existing children.
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("FreshMart weekly deals"));
        assertTrue(texts.toString(), texts.contains("Fresh fruit -20%"));
    }

    /**
     * Depth-first search that returns the first RecyclerView met, so an outer list wins over any
     * nested one. Returns null when there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> out) {
        // isShown is false for a hidden view or one under a hidden ancestor, so texts in hidden
        // views are left out.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Forty rounds of 100 ms, about 4 s, for background loads to post their results to the main
     * looper.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
