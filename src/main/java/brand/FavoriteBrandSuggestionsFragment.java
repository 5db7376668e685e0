/*
 * Horizontal list of favorite brand suggestions that opens a brand screen on tap and the full
 * favorites screen from its favorites action. The list base class passes the loaded data to
 * createAdapter, which keeps the raw items for the favorites screen and shows a mapped copy. The
 * mode given to the constructor goes to the adapter unchanged.
 */
package brand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoritesViewContract;
import app.list.screen.AbstractListFragment;
import app.search.adapter.BrandSuggestionAdapter;
import app.search.mapper.BrandSuggestionMapper;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.favorites.brands.FavoriteBrandsActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class FavoriteBrandSuggestionsFragment
extends AbstractListFragment
implements FavoritesViewContract {
    private int mode;
    private List<BrandSuggestion> suggestions = new ArrayList<BrandSuggestion>();

    public FavoriteBrandSuggestionsFragment(Context context, Bundle bundle, int n) {
        super(context, bundle);
        this.mode = n;
    }

    @Override
    public BrandSuggestionAdapter createAdapter(List list) {
        // Raw items are kept before mapping because onFavoritesClicked hands them to the favorites
        // screen. Each call appends, so the field holds every list passed in so far.
        this.suggestions.addAll(list);
        list = new BrandSuggestionMapper().map(list);
        return new BrandSuggestionAdapter(this.getContext(), list, (FavoritesViewContract)this, this.mode);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the false means the layout is not
        // reversed.
        return new LinearLayoutManager(this.getContext(), 0, false);
    }

    @Override
    public void onBrandSuggestionClick(View view, BrandSuggestion brandSuggestion) {
        BrandActivity.createIntent(this.getContext(), brandSuggestion).withSharedElement(view).start();
    }

    @Override
    public void onFavoritesClicked() {
        // Passes the items gathered by createAdapter, so the list is empty until that method has
        // run.
        FavoriteBrandsActivity.start(this.getContext(), this.suggestions, 1);
    }

    @Override
    public void onSuggestionsLoaded(List list) {
    }
}
