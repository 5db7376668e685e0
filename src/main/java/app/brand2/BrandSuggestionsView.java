/*
 * A list fragment showing brand suggestions in a horizontal row, capped at five entries plus a
 * "show all" entry. createAdapter keeps every suggestion it receives in items but gives the
 * adapter only the capped copy. A click on a suggestion opens that brand's screen with the clicked
 * view as the transition view, and "show all" opens the favorite brands screen with the full,
 * uncapped list.
 */
package app.brand2;

import app.favorites.FavoritesViewContract;
import app.list.screen.AbstractListFragment;
import app.search.adapter.BrandSuggestionAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import items.ShowAllItem;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.favorites.brands.FavoriteBrandsActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

import util.ListUtils;

public class BrandSuggestionsView extends AbstractListFragment implements FavoritesViewContract {
    private boolean padded;
    /**
     * Accumulates every list passed to createAdapter; addAll appends, so a second call adds to the
     * earlier items instead of replacing them.
     */
    private List<BrandSuggestion> items = new ArrayList();
    private int viewType;

    public BrandSuggestionsView(Context context, Bundle bundle, int viewType, boolean padded) {
        super(context, bundle);
        this.viewType = viewType;
        this.padded = padded;
    }

    @Override
    public void appendItems(List list) {
    }

    // Copies at most five items and appends a "show all" entry when the limit is reached.
    private void addLimitedItems(List list, List list2) {
        // Seven items copy indexes 0 to 4 and then get the ShowAllItem; exactly five items also
        // get it, and three items do not. The size check assumes list2 starts empty, which
        // createAdapter ensures by passing a new list.
        for (int i = 0; i < list.size() && i < 5; i++) {
            list2.add(list.get(i));
        }
        if (ListUtils.isNotEmpty(list) && list2.size() == 5) {
            list2.add(new ShowAllItem());
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        if (this.padded) {
            // Turning off clipping lets items scroll through the padded area instead of being cut
            // at the padding edge; only left and right padding are replaced, and top and bottom
            // keep their values.
            getRecyclerView().setClipToPadding(false);
            int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.recyclerViewEndPadding);
            getRecyclerView().setPadding(dimensionPixelSize, getRecyclerView().getPaddingTop(), dimensionPixelSize, getRecyclerView().getPaddingBottom());
        }
        getRecyclerView().setNestedScrollingEnabled(false);
        // Orientation 0 is horizontal, not reversed; nested scrolling is off so the row does not
        // hand scroll gestures to an enclosing scroll container.
        return new LinearLayoutManager(getContext(), 0, false);
    }

    @Override
    public BrandSuggestionAdapter createAdapter(List list) {
        this.items.addAll(list);
        ArrayList arrayList = new ArrayList();
        addLimitedItems(list, arrayList);
        return new BrandSuggestionAdapter(getContext(), arrayList, this, this.viewType);
    }

    @Override
    public void onBrandSuggestionClick(View view, BrandSuggestion brandSuggestion) {
        BrandActivity.createIntent(getContext(), brandSuggestion).withTransitionView(view).start();
    }

    @Override
    public void onShowAllClick() {
        // Passes the full accumulated list, not the five-item copy shown in the row.
        FavoriteBrandsActivity.start(getContext(), this.items, 2);
    }
}
