/*
 * Offer list delegate that draws expired items in a greyed style. It first lets the base adapter
 * bind the row. Then, for expired items, it replaces the badge and hides the date. It applies the
 * styler's alpha and colour filter to every row. It also swaps the click handler, so an expired
 * row shows a toast and never reaches the listener.
 */
package app.feed.items;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

import app.feed4.StubbedEmptyHolder;

import items.FullItem;

import views.ViewUtils;

import app.core.FavoriteStateManager;

import app.listeners.CompositeListener;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;

public class GreyedOfferAdapter extends OfferAdapter {

    private ExpiredItemStyler greyer = new ExpiredItemStyler();

    public GreyedOfferAdapter(
            final Context context,
            final FavoriteStateManager likeStore,
            final LikesCounter likesCounter,
            final ProductRequestManager callbacks,
            final CompositeListener listener) {
        super(context, likeStore, likesCounter, callbacks, listener);
    }

    /**
     * Rows that have not expired send clicks to the listener's long-click callback; expired rows
     * only show the expired toast.
     */
    private void handleClick(final boolean expired, final FullItem item, final View view) {
        if(!expired) {
            getListener().onItemLongClick(view, item);
        } else {
            greyer.showExpiredToast(getContext());
        }
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, Object item) {
        bindOffer((StubbedEmptyHolder) holder, position, (FullItem) item);
    }
    @Override
    public void bindOffer(final StubbedEmptyHolder holder, int position, final FullItem item) {
        // This must run first, because the steps below overwrite the badge text and the click
        // listener that the base binding set.
        super.bindOffer(holder, position, item);
        final boolean expired = greyer.isExpired(item);
        if(expired) {
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.textView.setText(R.string.product_status_won_expired);
            ViewUtils.show(holder.textView);
            ViewUtils.hide(holder.dateView);
        }
        // Alpha and filter are set in both states, so a recycled holder that last showed an
        // expired row gets its normal look back.
        final float alpha = greyer.getAlpha(expired);
        holder.container2.setAlpha(alpha);
        holder.imageView2.setAlpha(alpha);

        final ColorMatrixColorFilter filter = greyer.getFilter(expired);
        holder.imageView.setColorFilter(filter);
        holder.imageView2.setColorFilter(filter);

        holder.itemView.setOnClickListener((v)->handleClick(expired, item, v));
    }
}
