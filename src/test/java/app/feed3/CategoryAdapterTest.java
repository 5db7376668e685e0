/*
 * Drives CategoryAdapter directly, with no RecyclerView. Each tap creates and binds a new holder,
 * clicks it, and the listener appends each callback to told. Between taps, setItems replaces the
 * list so that the earlier choice is no longer in it. The selection is then read back from the
 * card's background colour after the card is bound again.
 */
package app.feed3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.catalog.Category2;

/**
 * The feed's categories row when the chosen category is gone from the folders the row reloads
 * (withdrawn by the server): the next tap still moves the highlight, to another card or to all.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

    /**
     * Holds listener calls in order: Long ids from onItemSelected (autoboxed) and the string "all"
     * from onItemCleared, so one list checks both the kinds of call and their order.
     */
    private final List<Object> told = new ArrayList<>();
    private final AllCategoriesItem all = new AllCategoriesItem("All", null);
    private final Category2 fashion = new Category2(13, 3, "Fashion", null, null);
    private final CategoryAdapter adapter = new CategoryAdapter(RuntimeEnvironment.getApplication(),
            new ArrayList<>(Arrays.asList(all, new Category2(12, 2, "Electronics", null, null), fashion)),
            new ItemListener() {
                @Override
                public void onItemSelected(long itemId) {
                    told.add(itemId);
                }

                @Override
                public void onItemCleared() {
                    told.add("all");
                }
            });

    @Test
    public void aTapAfterTheChosenCategoryIsGoneTakesTheHighlight() {
        // Selects Electronics (id 12). The setItems that follows drops it, so the chosen item is
        // no longer listed.
        tap(1);
        adapter.setItems(new ArrayList<>(Arrays.asList(all, fashion)));
        // After that reload, position 1 holds Fashion (id 13).
        CardViewHolder fashionCard = tap(1);
        // Binding again makes the background reflect the selection the click just made.
        assertTrue(isSelected(bind(fashionCard, 1)));

        adapter.setItems(new ArrayList<>(Arrays.asList(all)));
        CardViewHolder allCard = tap(0);
        assertTrue(isSelected(bind(allCard, 0)));
        // 12 comes from the first tap, 13 from Fashion, and "all" from tapping position 0, the All
        // item.
        assertEquals(Arrays.asList(12L, 13L, "all"), told);
    }

    private CardViewHolder tap(int position) {
        // Each tap uses a fresh holder of view type 0 under a throwaway FrameLayout parent, so no
        // holder is reused between taps.
        CardViewHolder card = bind(adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0), position);
        card.itemView.performClick();
        return card;
    }

    private CardViewHolder bind(CardViewHolder card, int position) {
        adapter.bindItem(card, position);
        return card;
    }

    /** The selected card's background is the light blue of img_category_adapter. */
    private static boolean isSelected(CardViewHolder card) {
        return ((GradientDrawable) card.itemView.getBackground()).getColor().getDefaultColor() == 0xFF90CAF9;
    }
}
