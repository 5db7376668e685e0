/*
 * Binds one model's horizontal list into whichever CarouselViewHolder it is attached to, holding
 * that holder only through a weak reference. attach unbinds a different previous holder, then
 * rebind calls bindHolder. bindHolder installs the shared pool and a horizontal
 * LinearLayoutManager, calls the subclass's bindItems with getModel(), and restores saved scroll
 * state once. Unbinding saves the layout state, strips the recycler's adapter, pool and manager
 * and clears listeners, so the scroll position outlives the holder.
 */
package app.carousel;

import android.content.Context;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import pl.brilevio.brilevio.adapter.horizontal.AutomaticScrollRecyclerView;
import views.ViewUtils;

public abstract class CarouselBinder {

    protected RecyclerView.RecycledViewPool viewPool;
    protected LinearLayoutManager layoutManager;
    protected Object item;
    protected Context context;
    Parcelable savedLayoutState;
    WeakReference boundHolder;

    public abstract Object getModel();
    public abstract void bindItems(CarouselViewHolder holder, Object model);

    public CarouselBinder(Context context, Object item, RecyclerView.RecycledViewPool viewPool) {
        this.item = item;
        this.context = context;
        this.viewPool = viewPool;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    protected Context getContext() {
        return context;
    }

    private void saveLayoutState(CarouselViewHolder holder) {
        Parcelable state;
        RecyclerView.LayoutManager layoutManager = holder.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            state = layoutManager.onSaveInstanceState();
            savedLayoutState = state;
        }
    }

    private void unbind(CarouselViewHolder holder) {
        saveLayoutState(holder);
        resetRecyclerView(holder.recyclerView);
        holder.infoView.setOnRightTextViewClickListener(null);
        holder.retryButton.setOnClickListener(null);
        // Clearing the reference makes later detach and rebind calls find no holder and do
        // nothing.
        boundHolder.clear();
    }

    protected void resetRecyclerView(AutomaticScrollRecyclerView recyclerView) {
        recyclerView.setAdapter(null);
        recyclerView.setRecycledViewPool(null);
        recyclerView.setLayoutManager(null);
    }

    public void attach(CarouselViewHolder newHolder) {
        if (boundHolder != null) {
            CarouselViewHolder oldHolder = (CarouselViewHolder) boundHolder.get();
            // Re-attaching the same holder is not treated as an unbind, so its state is not saved
            // and wiped only to be restored.
            if (oldHolder != null && oldHolder != newHolder) {
                unbind(oldHolder);
            }
        }

        boundHolder = new WeakReference(newHolder);
        rebind();
    }

    /**
     * Called on every binder when a holder is rebound. The binder owning that holder unbinds it. A
     * binder whose holder sits at the same adapter position and view type only saves its scroll
     * state.
     */
    void detach(CarouselViewHolder handledHolder) {
        if (boundHolder != null) {
            CarouselViewHolder invalidBoundHolder = (CarouselViewHolder) boundHolder.get();
            if (handledHolder.equals(invalidBoundHolder)) {
                unbind(handledHolder);
            } else if (isSamePosition(handledHolder, invalidBoundHolder)) {
                saveLayoutState(invalidBoundHolder);
            }
        }
    }

    private boolean isSamePosition(RecyclerView.ViewHolder viewHolder1, RecyclerView.ViewHolder viewHolder2) {
        // False when the bound holder has been collected or cleared.
        return viewHolder2 != null && viewHolder1.getAdapterPosition() == viewHolder2.getAdapterPosition()
                && viewHolder1.getItemViewType() == viewHolder2.getItemViewType();
    }

    protected void rebind() {
        CarouselViewHolder holder = (CarouselViewHolder) boundHolder.get();
        if (holder != null) {
            bindHolder(holder);
        }
    }

    protected void bindHolder(CarouselViewHolder holder) {
        ViewUtils.show(holder.loadingView);
        ViewUtils.hideAll(holder.emptyView, holder.retryButton);
        holder.recyclerView.setRecycledViewPool(viewPool);
        // A recycler reset by unbind, or last set up by another binder, gets a fresh horizontal
        // manager, and saved state then restores the scroll position into it.
        if(holder.recyclerView.getLayoutManager() != layoutManager) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerView.setLayoutManager(layoutManager);
        }
        holder.recyclerView.setNestedScrollingEnabled(false);
        bindItems(holder, getModel());
        if (savedLayoutState != null) {
            layoutManager.onRestoreInstanceState(savedLayoutState);
            // Cleared so the state is restored only once, not on every later rebind.
            savedLayoutState = null;
        }
    }

    public Object getItem() {
        return item;
    }
}
