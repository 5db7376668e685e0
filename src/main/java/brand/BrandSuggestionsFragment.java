/*
 * Shows a fixed list of brand suggestions in a two-column grid and opens the brand screen when one
 * is tapped. newInstance copies the list into the argument bundle. onCreateView inflates the
 * layout, reads the list back from the arguments and hands it to setupRecyclerView, which sets up
 * the adapter, the grid layout and the spacing. The fragment passes itself to the adapter as the
 * click callback.
 */
package brand;

import pl.brilevio.brilevio.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.GridItemDecoration;
import app.favorites.FavoritesViewContract;
import app.search.adapter.BrandSuggestionAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class BrandSuggestionsFragment
    extends Fragment
    implements FavoritesViewContract {
    protected RecyclerView recyclerView;

    /**
     * Copies the list that newInstance stored into a new list. It needs the arguments bundle that
     * newInstance sets; a fragment created any other way has no "brand_suggestions" entry to read.
     */
    private List<BrandSuggestion> getBrandSuggestions() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.getArguments().getParcelableArrayList("brand_suggestions"));
        return arrayList;
    }

    private void setupRecyclerView(List list) {
        BrandSuggestionAdapter adapter = new BrandSuggestionAdapter(this.getActivity(), list, (FavoritesViewContract) this, 2);
        int n = this.getResources().getDimensionPixelSize(R.dimen.dimen_brand_suggestions_fragment);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        // The span count of 2 must match the GridLayoutManager above, so that the decoration
        // spaces the same columns the layout uses.
        int n2 = 2;
        GridItemDecoration itemDecoration = new GridItemDecoration(n2, n, true);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(itemDecoration);
        this.recyclerView.setAdapter(adapter);
    }

    public static BrandSuggestionsFragment newInstance(List list) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because a Bundle stores Parcelable lists only as an
        // ArrayList. getBrandSuggestions reads it back under the same key.
        bundle.putParcelableArrayList("brand_suggestions", (ArrayList)new ArrayList(list));
        BrandSuggestionsFragment fragment = new BrandSuggestionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBrandSuggestionClick(View view, BrandSuggestion brandSuggestion) {
        BrandActivity.createIntent(this.getContext(), brandSuggestion).withSharedElement(view).start();
    }

    @Override
    public void onFavoritesClicked() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.layout_brand_suggestions_fragment, viewGroup, false);
        // The field must be set before setupRecyclerView runs, because that method configures it.
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.setupRecyclerView(this.getBrandSuggestions());
        return view;
    }
}
