/*
 * Variant of the post card that greys out posts whose expiry time has passed and blocks opening
 * them. It reuses the full FeedPostDelegate binding, then swaps which of titleView2 and dateView
 * is visible, fades the image and container, and desaturates the image. It also replaces the click
 * listener, so an expired post shows a toast instead of reaching the feed listener.
 */
package app.feed.items;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.FavoriteStateManager;
import items.DetailedItem;
import app.feed4.TitleOverlayHolder;
import likes.count.LikesCounter;
import app.listeners.CompositeListener;
import subscriptions.ItemRequestManager;
import views.ViewUtils;

public class ExpiredFeedPostDelegate extends FeedPostDelegate {

    private ExpiredItemStyler expiredStyler = new ExpiredItemStyler();

    public ExpiredFeedPostDelegate(Context context, FavoriteStateManager likeStore,
                                   LikesCounter callbacks, ItemRequestManager postBinder, CompositeListener listener) {
        super(context, likeStore, callbacks, postBinder, listener);
    }

    /**
     * expired is captured at bind time, so a card that expires while on screen still opens until
     * it is rebound.
     */
    private void onExpiredClick(boolean expired, DetailedItem item, View view) {
        if (!expired) {
            getFeedActions().onItemClick(view, item);
        } else {
            expiredStyler.showExpiredToast(getContext());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, final Object item) {
        TitleOverlayHolder titleHolder = (TitleOverlayHolder) holder;
        DetailedItem postItem = (DetailedItem) item;
        bindPostItem(titleHolder, position, postItem);
    }

    @Override
    public void bindPostItem(TitleOverlayHolder holder, int position, DetailedItem item) {
        // The parent binding runs first, so the click listener set at the end of this method
        // replaces the one the parent installed.
        super.bindPostItem(holder, position, item);
        boolean expired = expiredStyler.isExpired(item);
        if (expired) {
            ViewUtils.show(holder.titleView2);
            ViewUtils.hide(holder.dateView);
        } else {
            ViewUtils.hide(holder.titleView2);
            ViewUtils.show(holder.dateView);
        }
        // Alpha and filter are written in both cases (1f and a null filter when not expired), so a
        // holder recycled from an expired post is fully restored.
        float alpha = expiredStyler.getAlpha(expired);
        holder.imageView.setAlpha(alpha);
        holder.container.setAlpha(alpha);
        ColorMatrixColorFilter filter = expiredStyler.getFilter(expired);
        holder.imageView.setColorFilter(filter);
        holder.itemView.setOnClickListener(v -> onExpiredClick(expired, item, v));
    }

}
