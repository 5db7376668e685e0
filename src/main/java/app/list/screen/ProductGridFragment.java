/*
 * Grid of prize products with a toggle header row above the items. createView lets the base build
 * the list, then inflates the header, which must exist before the first adapter is built. Each
 * adapter build wraps a prize feed adapter in a header wrapper, adds the header and replaces all
 * tracked decorations with spacing that knows the header and footer counts. Refreshed items go
 * into the existing wrapper instead of rebuilding it.
 */
package app.list.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.listeners.PrizeListener;

import app.feed4.SwitchRowHolder;

import app.feed.adapters.PrizeFeedAdapter;

import adapters.ItemListAdapter;

import views.ViewUtils;

import app.decoration.GridSpacingDecoration;

import pl.brilevio.brilevio.R;

public class ProductGridFragment extends AbstractGridFragment {
    private FragmentActivity activity;
    private SwitchRowHolder header;
    /**
     * Passed unchanged to every prize feed adapter built here.
     */
    private String searchQuery;
    private PrizeListener sortSource;

    public ProductGridFragment(FragmentActivity activity, Bundle savedInstanceState, PrizeListener sortSource, String searchQuery) {
        super(activity, savedInstanceState);
        this.activity = activity;
        this.sortSource = sortSource;
        this.searchQuery = searchQuery;
    }

    private void updateItems(List items) {
        ((ItemListAdapter) getAdapter()).setItems(items, false);
    }

    private void createHeader() {
        // Inflated with no parent, so its own layout params are not applied until the wrapper
        // attaches it.
        this.header = new SwitchRowHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_toggle_header, null, false));
    }

    private void addDecorations(ItemListAdapter wrapper) {
        // Removes every tracked decoration, including the base's default grid decoration, so only
        // the spacing decoration is left.
        removeDecorations();
        // The header and footer counts let the spacing skip those rows; with the one header added
        // here the header count is at least 1.
        addItemDecoration(new GridSpacingDecoration(wrapper.getHeaderCount(), wrapper.getFooterCount(), getSpanCount(), getContext().getResources().getDimensionPixelSize(R.dimen.product_list_padding)));
    }

    private ItemListAdapter buildAdapter(List items, String searchQuery) {
        // Binds the wrapper to the current layout manager, which applyItems set just before
        // calling createAdapter.
        return new ItemListAdapter(getRecyclerView().getLayoutManager(), new PrizeFeedAdapter(this.activity, this.sortSource, items, searchQuery));
    }

    @Override
    public ItemListAdapter createAdapter(List items) {
        ItemListAdapter wrapper = buildAdapter(items, this.searchQuery);
        // The same header view is added to each new wrapper; it needs createView to have run, or
        // header is null.
        wrapper.addHeader(this.header.getRootView());
        addDecorations(wrapper);
        return wrapper;
    }

    public void showEmptyState(String text, int points) {
        // Changes only the header: the separator is hidden and the texts set; the grid's own empty
        // container is not touched.
        ViewUtils.hide(this.header.separatorView);
        this.header.titleView.setText(text);
        this.header.subtitleView.setText(R.string.points_switch_subtitle);
        // The points are shown as a plain decimal string, for example 250 becomes "250".
        this.header.priceView.setText(String.valueOf(points));
    }

    @Override
    public void onItemsRefreshed(List items) {
        updateItems(items);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = super.createView(inflater, parent);
        // The header is created after the base view, but before any items can reach createAdapter.
        createHeader();
        return view;
    }
}
