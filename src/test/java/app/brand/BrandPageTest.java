package app.brand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.brand3.BrandCollector;
import app.folder.data.FolderRepository;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;

/** A brand page lists the brand's leaflets and offers under its header and follow toggle. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageTest {

    @Test
    public void brandPageListsTheBrandsOffers() throws Exception {
        City city = new City(1, "Warszawa", 52.2297, 21.0122);
        DataStorage.getInstance(RuntimeEnvironment.getApplication()).setCity(city);
        // The brand as the favourites tab's top-brands row builds it from the synced catalogue.
        new throttle.Throttle().waitFor(true);
        BrandSuggestion freshMart = (BrandSuggestion) new BrandCollector().collectBrands(
                FolderRepository.getInstance(), Collections.singletonList(101L), 0, new Location(city)).get(0);
        Intent intent = BrandActivity.createIntent(RuntimeEnvironment.getApplication(), freshMart).getIntent();

        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        idle();

        RecyclerView list = brand.findViewById(R.id.header_container).findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("FreshMart weekly deals"));
        assertTrue(list.findViewById(R.id.switch_view_2).isShown());
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
