/*
 * Adapter delegate for category cards inflated from the product layout, combining the base card
 * binding with a like button, a like count and a secondary overlay. bindViewHolder casts to
 * PlaceholderImageHolder and CategoryRequest, then calls bindFeedItem. That runs bindCommonFields,
 * so bindContent writes the formatted like text into dateView and starts likeHelper loading; it
 * then sets up the like button, the overlay, the count and the card click. Like state comes from
 * the shared FavoriteStateManager, counts come from the LikesCounter, and clicks go to the
 * CompositeListener.
 */
package app.feed.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;

import app.adapter.AdapterDelegate;
import app.core.FavoriteStateManager;
import items.CategoryRequest;
import app.feed.model.FeedItem;
import app.feed4.BaseImageHolder;
import app.feed4.FixedRatioImageHolder;
import app.feed4.PlaceholderImageHolder;
import likes.count.LikesCounter;
import com.like.OnLikeListener;
import app.listeners.CompositeListener;
import subscriptions.CategoryRequestManager;
import views.ViewUtils;
import app.util2.StringUtils;

public class FeedLikeDelegate extends BaseFeedDelegate implements AdapterDelegate {

    private CompositeListener listener;
    private CategoryRequestManager likeHelper;
    private LikesTextFormatter formatter;

    public FeedLikeDelegate(Context context, FavoriteStateManager likesStore,
                            LikesCounter callbacks, CategoryRequestManager helper, CompositeListener listener) {
        super(context, likesStore, callbacks);
        this.listener = listener;
        this.likeHelper = helper;
        formatter = new LikesTextFormatter(context);
    }

    private void notifyClick(final CategoryRequest item, View view) {
        listener.onCardClick(view, item);
    }

    /**
     * The liked state is set before the listener is attached. Liking and unliking both report the
     * same onLikeClick and then redraw the folder like count in titleView; this delegate never
     * writes to the favourite store itself.
     */
    private void bindLikeButton(final FixedRatioImageHolder holder, final CategoryRequest item) {
        setLikedState(item, holder.likeButton);
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                listener.onLikeClick(item);
                FeedLikeDelegate.this.bindLikeCount(item, holder);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                listener.onLikeClick(item);
                FeedLikeDelegate.this.bindLikeCount(item, holder);
            }
        });
    }

    /**
     * The category's id serves as the folder id, and the counter writes the count straight into
     * titleView.
     */
    private void bindLikeCount(CategoryRequest item, FixedRatioImageHolder holder) {
        long folderId = item.getId();
        LikesCounter callbacks = getCallbacks();
        callbacks.showFolderLikes(folderId, holder.titleView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        PlaceholderImageHolder imageHolder = (PlaceholderImageHolder) holder;
        CategoryRequest feedItem = (CategoryRequest) item;
        bindFeedItem(imageHolder, position, feedItem);
    }
    @Override
    protected void bindContent(FeedItem item,  BaseImageHolder holder) {
        bindTextItem((CategoryRequest) item, holder);
    }

    @Override
    public PlaceholderImageHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.feed4_item_product, parent, false);
        return new PlaceholderImageHolder(view);
    }

    /**
     * A PlaceholderImageHolder is passed where FixedRatioImageHolder is expected, so it is one of
     * its subtypes.
     */
    public void bindFeedItem(PlaceholderImageHolder holder, int position, final CategoryRequest item) {
        bindCommonFields(item, holder);
        bindLikeButton(holder, item);
        Image secondaryImage = item.getImage();
        String secondaryText = item.getSubtitle();
        // This test is the exact negation of the one in bindImageOrHide, so the else branch always
        // takes its image-and-label path. Example: an image with a null URL hides the badge and
        // shows the outdated-item label, rather than hiding the whole layout.
        if (secondaryImage == null || secondaryImage.getUrl() == null || !StringUtils.hasText(secondaryText)) {
            ViewUtils.hide(holder.overlay.badgeView);
            ViewUtils.showSecondary(holder.overlay.layout, holder.overlay.labelView);
            holder.overlay.labelView.setText(R.string.feed_outdated_item);
        } else {
            bindImageOrHide(item, holder.overlay);
        }
        bindLikeCount(item, holder);
        holder.itemView.setOnClickListener(v -> notifyClick(item, v));
    }


    /**
     * dateView is shown before its text is set, so a recycled holder that had it hidden still
     * displays the like text.
     */
    protected void bindTextItem(CategoryRequest item, BaseImageHolder holder) {
        ViewUtils.show(holder.dateView);
        holder.dateView.setText(formatter.formatLikes(item));
        likeHelper.load(item, holder);
    }

    /**
     * Reads the folder favourite flag. It is called on every bind, so a recycled button reflects
     * the current item.
     */
    public void setLikedState(CategoryRequest item, LikeButton likeButton) {
        likeButton.setLiked(getLikeStore().isFolderFavorite(item));
    }

}
