/*
 * Carousel binder whose model arrives through connection callbacks. onSuccess2 stores the model
 * and rebinds. onError2 shows the retry button with this binder as its click listener, and a click
 * rebinds. bindHolder draws the list when a model is present; otherwise it shows the empty view
 * and binds a placeholder for the constructor item.
 */
package app.carousel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nb.ConnectionContext;
import pl.brilevio.api.exception.ConnectionException;

public abstract class RetryCarouselBinder extends CarouselBinder implements ConnectionContext, View.OnClickListener {

    public abstract void bindPlaceholder(Object item);

    /**
     * Null until the first successful callback; getModel and bindHolder both read it.
     */
    private Object model;

    public RetryCarouselBinder(Context context, Object item, RecyclerView.RecycledViewPool viewPool) {
        super(context, item, viewPool);
    }

    @Override
    public void onError2(Object exception) {
        // The error object must be a ConnectionException, or the cast throws.
        showError((ConnectionException) exception);
    }

    @Override
    public void onSuccess2(Object model) {
        this.model = model;
        rebind();
    }

    @Override
    protected void bindHolder(CarouselViewHolder holder) {
        Object model = this.model;
        if (model != null) {
            holder.showLoading();
            holder.recyclerView.setRecycledViewPool(viewPool);
            if(holder.recyclerView.getLayoutManager() != layoutManager) {
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(layoutManager);
            }
            holder.recyclerView.setNestedScrollingEnabled(false);
            bindItems(holder, model);

            if (savedLayoutState != null) {
                layoutManager.onRestoreInstanceState(savedLayoutState);
                savedLayoutState = null;
            }
        } else {
            holder.showEmpty();
            bindPlaceholder(item);
        }
    }

    @Override
    public Object getModel() {
        return model;
    }

    public void showError(ConnectionException exception) {
        // Expects attach to have run; if the holder has been collected, nothing is shown.
        CarouselViewHolder holder = (CarouselViewHolder) boundHolder.get();
        if(holder != null) {
            holder.retryButton.setOnClickListener(this);
            holder.showRetry();
        }
    }

    @Override
    public void onClick(View v) {
        // With no model yet, this shows the empty state and placeholder again.
        rebind();
    }
}
