package app.list.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import adapters.ItemListAdapter;
import adapter.ItemAdapter;
import androidx.recyclerview.widget.RecyclerView;

import util.ListUtils;

/**
 * Grid screen whose adapter is a header-capable wrapper around an items adapter supplied by the
 * subclass. A blank spacer of a configured height is added as the top header when the list is
 * empty or the subclass has declared a header. updateItems replaces the items of whichever adapter
 * is shown without rebuilding it, falling back to a full show when no known adapter exists. The
 * visible index is shifted back by one grid row.
 */
public abstract class PaddedListFragment extends RefreshableListFragment {
    /**
     * Set only through setHasHeader; once true it stays true.
     */
    private boolean hasHeader;
    /**
     * A dimension resource id for the spacer height; subclasses must set it before an adapter that
     * needs a spacer is built.
     */
    private int paddingRes;

    public PaddedListFragment(Context context, Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }

    protected void addTopSpacer(ItemListAdapter adapter) {
        View topPadding = new View(getContext());
        // The height is the dimension in pixels; setMinimumHeight keeps the blank view at least
        // that tall.
        topPadding.setMinimumHeight(getContext().getResources().getDimensionPixelSize(this.paddingRes));
        adapter.addHeader(topPadding);
    }

    public ItemListAdapter createAdapterWithSpacing(List items) {
        // The wrapper is bound to the layout manager now on the view, which the base has just set
        // for this build.
        ItemListAdapter wrapper = new ItemListAdapter(getRecyclerView().getLayoutManager(), createItemsAdapter(items));
        // Example: an empty list, or a screen that called setHasHeader, gets the spacer; a
        // non-empty list without a header gets none.
        if (ListUtils.isEmpty(items) || this.hasHeader) {
            addTopSpacer(wrapper);
        }
        return wrapper;
    }

    public abstract ItemAdapter createItemsAdapter(List list);

    /**
     * Replaces the items of the adapter already shown, keeping the list where it is. Before any
     * adapter exists the items are shown as the list.
     */
    public void updateItems(List items) {
        RecyclerView.Adapter adapter = getAdapter();
        // The existing adapter keeps its place, unlike showItems, which rebuilds both the layout
        // manager and the adapter.
        if (adapter instanceof ItemListAdapter) {
            ((ItemListAdapter) adapter).setItems(items, true);
        } else if (adapter instanceof ItemAdapter) {
            ((ItemAdapter) adapter).setItems(items, true);
        } else {
            // Covers a null adapter as well as any other adapter type.
            showItems(items);
        }
    }

    protected int getPaddingRes() {
        return this.paddingRes;
    }

    protected void setPaddingRes(int paddingRes) {
        this.paddingRes = paddingRes;
    }

    protected void setHasHeader() {
        this.hasHeader = true;
    }

    @Override
    public int getFirstVisibleIndex() {
        // One row's worth of positions is subtracted. With 3 columns and a first visible position
        // of 7, the result is 4. The base clamps only its own value, so when the top row is
        // visible this can be below zero, for example 0 - 3 = -3.
        return super.getFirstVisibleIndex() - getSpanCount();
    }
}
