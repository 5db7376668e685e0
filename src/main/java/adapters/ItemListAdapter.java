package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;

/**
 * Wraps an adapter with header views before its rows and footer views after them. Positions of the
 * wrapped adapter are shifted by the header count both ways (binding and change notifications), and
 * in a grid headers and footers take the full width.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View types below this value are headers and footers; the wrapped adapter's are kept. */
    private static final int FIXED_VIEW_TYPE_BASE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter wrapped;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    /** Every header or footer view ever added gets its own view type: its index here. */
    private final List<View> fixedViews = new ArrayList<>();

    public ItemListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new ShiftingObserver());
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderPosition(position) || isFooterPosition(position)) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - headers.size());
                }
            });
        }
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapped;
    }

    public RecyclerView.Adapter getWrapped() {
        return wrapped;
    }

    public RecyclerView.Adapter getSectionAdapter() {
        return wrapped;
    }

    // Headers and footers

    public void addHeader(View view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addHeaderView(View view) {
        addHeader(view);
    }

    /**
     * Replaces all headers with this one.
     */
    public void setHeaderView(View view) {
        int old = headers.size();
        headers.clear();
        if (old > 0) {
            notifyItemRangeRemoved(0, old);
        }
        addHeader(view);
    }

    public boolean removeHeader(View view) {
        int index = headers.indexOf(view);
        if (index < 0) {
            return false;
        }
        headers.remove(index);
        notifyItemRemoved(index);
        return true;
    }

    public void addFooter(View view) {
        footers.add(view);
        notifyItemInserted(getItemCount() - 1);
    }

    public void addFooterView(View view) {
        addFooter(view);
    }

    /**
     * Adds the footer before the other footers.
     */
    public void insertFooter(View view) {
        footers.add(0, view);
        notifyItemInserted(headers.size() + getContentCount());
    }

    /**
     * Replaces all footers with this one; null only removes them.
     */
    public void setFooter(View view) {
        int old = footers.size();
        footers.clear();
        if (old > 0) {
            notifyItemRangeRemoved(headers.size() + getContentCount(), old);
        }
        if (view != null) {
            addFooter(view);
        }
    }

    public boolean removeFooter(View view) {
        int index = footers.indexOf(view);
        if (index < 0) {
            return false;
        }
        footers.remove(index);
        notifyItemRemoved(headers.size() + getContentCount() + index);
        return true;
    }

    public boolean removeFooterView(View view) {
        return removeFooter(view);
    }

    /**
     * Removes the view from the headers or else from the footers.
     */
    public boolean removeView(View view) {
        return removeHeader(view) || removeFooter(view);
    }

    public boolean containsView(View view) {
        return headers.contains(view) || footers.contains(view);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /**
     * Rows of the wrapped adapter, without headers and footers.
     */
    public int getContentCount() {
        return wrapped.getItemCount();
    }

    public boolean isHeaderPosition(int position) {
        return position < headers.size();
    }

    public boolean isFooterPosition(int position) {
        return position >= headers.size() + getContentCount();
    }

    // Items of the wrapped ItemAdapter

    public void setItems(List items) {
        ((ItemAdapter) wrapped).setItems(items);
    }

    public void setItems(List items, boolean notify) {
        ((ItemAdapter) wrapped).setItems(items, notify);
    }

    public void addItems(List items, boolean notifyAll) {
        ((ItemAdapter) wrapped).addItems(items, notifyAll);
    }

    // RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headers.size() + getContentCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return fixedViewType(headers.get(position));
        }
        int contentCount = getContentCount();
        int inner = position - headers.size();
        if (inner >= contentCount) {
            return fixedViewType(footers.get(inner - contentCount));
        }
        return wrapped.getItemViewType(inner);
    }

    private int fixedViewType(View view) {
        int index = fixedViews.indexOf(view);
        if (index < 0) {
            fixedViews.add(view);
            index = fixedViews.size() - 1;
        }
        return FIXED_VIEW_TYPE_BASE - index;
    }

    private boolean isFixedViewType(int viewType) {
        return viewType <= FIXED_VIEW_TYPE_BASE && viewType > FIXED_VIEW_TYPE_BASE - fixedViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedViewType(viewType)) {
            // A holder of its own around the view, sized as the view: a change animation asks for a
            // second holder of the same position while the first one is still attached; binding
            // moves the view.
            ViewGroup.LayoutParams size = fixedViews.get(FIXED_VIEW_TYPE_BASE - viewType).getLayoutParams();
            android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
            frame.setLayoutParams(size != null ? new RecyclerView.LayoutParams(size.width, size.height)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FixedViewHolder(frame);
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            View view = fixedViews.get(FIXED_VIEW_TYPE_BASE - holder.getItemViewType());
            if (view.getParent() != holder.itemView) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // A view made in code has no size of its own: it keeps the holder's wrap-content
                // height, not the frame's default full size that a later holder would copy.
                ((ViewGroup) holder.itemView).addView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            return;
        }
        wrapped.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            wrapped.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            wrapped.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            wrapped.onViewDetachedFromWindow(holder);
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Forwards the wrapped adapter's notifications, shifted past the headers.
     */
    private class ShiftingObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headers.size() + i, toPosition + headers.size() + i);
            }
        }
    }
}
