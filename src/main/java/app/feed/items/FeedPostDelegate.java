/*
 * Adapter delegate for post cards in the newspaper layout, binding a DetailedItem through a
 * TitleOverlayHolder. bindPostItem shows the container with the item's title and runs the shared
 * base binding, where bindContent shows dateView, fills it through TextBinder and starts
 * postBinder loading. It then attaches a like button backed by the newspaper favourite flag, fills
 * the secondary overlay, forwards card clicks to onItemClick and shows the leaflet like count.
 * getFeedActions exposes the listener so subclasses can route clicks themselves.
 */
package app.feed.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import pl.brilevio.brilevio.R;

import app.adapter.AdapterDelegate;
import app.core.FavoriteStateManager;
import items.DetailedItem;
import app.feed.model.FeedItem;
import app.feed4.BaseImageHolder;
import app.feed4.FixedRatioImageHolder;
import app.feed4.TitleOverlayHolder;
import com.like.OnLikeListener;
import likes.count.LikesCounter;
import app.listeners.CompositeListener;
import subscriptions.ItemRequestManager;
import views.ViewUtils;
import app.feed.text.TextBinder;

public class FeedPostDelegate extends BaseFeedDelegate implements AdapterDelegate {

    private CompositeListener listener;
    private ItemRequestManager postBinder;
    private TextBinder textBinder = new TextBinder();

    public FeedPostDelegate(Context context, FavoriteStateManager likeStore,
                            LikesCounter callbacks, ItemRequestManager postBinder, CompositeListener listener) {
        super(context, likeStore, callbacks);
        this.postBinder = postBinder;
        this.listener = listener;
    }

    private void notifyClick(final DetailedItem item, View view) {
        listener.onItemClick(view, item);
    }

    /**
     * A null title hides priceView; any other string, blank included, is set and shown. The
     * container is shown in both cases.
     */
    private void bindSubtitle(FixedRatioImageHolder holder, String text) {
        ViewUtils.show(holder.container);
        if (text == null) {
            ViewUtils.hide(holder.priceView);
        } else {
            holder.priceView.setText(text);
            ViewUtils.show(holder.priceView);
        }
    }

    /**
     * Like and unlike both call onLikeClick and then refresh the count from the leaflet counts.
     */
    private void bindLikeButton(final FixedRatioImageHolder holder, final DetailedItem item) {
        setLikedState(item, holder.likeButton);
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                listener.onLikeClick(item);
                FeedPostDelegate.this.updateLikeCount(item, holder);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                listener.onLikeClick(item);
                FeedPostDelegate.this.updateLikeCount(item, holder);
            }
        });
    }

    /**
     * The post id is used as the leaflet id, and the LikesCounter writes the count into titleView.
     */
    private void updateLikeCount(DetailedItem item, FixedRatioImageHolder holder) {
        long leafletId = item.getId();
        getCallbacks().showLeafletLikes(leafletId, holder.titleView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        TitleOverlayHolder titleHolder = (TitleOverlayHolder) holder;
        DetailedItem postItem = (DetailedItem) item;
        bindPostItem(titleHolder, position, postItem);
    }

    @Override
    protected void bindContent(FeedItem item,  BaseImageHolder holder) {
        bindTextItem((DetailedItem) item, holder);
    }

    private void setLikedState(DetailedItem item, LikeButton likeButton) {
        likeButton.setLiked(getLikeStore().isNewspaperFavorite(item));
    }

    @Override
    public TitleOverlayHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.feed4_item_newspaper, parent, false);
        return new TitleOverlayHolder(view);
    }

    public void bindPostItem(TitleOverlayHolder holder, int position, final DetailedItem item) {
        // bindCommonFields then runs bindTitle, which sets priceView's text and visibility again
        // from the title or subtitle. That second result is what stays on screen.
        bindSubtitle(holder, item.getTitle());
        bindCommonFields(item, holder);
        bindLikeButton(holder, item);
        bindImageOrHide(item, holder.overlay);
        // A subclass that changes click behaviour must set its own listener after this method
        // returns, as ExpiredFeedPostDelegate does.
        holder.itemView.setOnClickListener(v -> notifyClick(item, v));
        updateLikeCount(item, holder);
    }

    /**
     * Reached through bindContent, after the title has been bound and before the ribbon.
     */
    protected void bindTextItem(DetailedItem item, BaseImageHolder holder) {
        ViewUtils.show(holder.dateView);
        textBinder.bind(holder.dateView, item);
        postBinder.load(item, holder);
    }

    public CompositeListener getFeedActions() {
        return listener;
    }

}
