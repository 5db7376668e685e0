/*
 * Adapter delegate for category cards in a dark layout without the secondary overlay. bindFeedItem
 * runs the shared base binding, where bindContent writes the formatted like text to dateView and
 * starts likeHelper loading for the holder. It then binds a like button backed by the folder
 * favourite flag, shows the folder like count in titleView and forwards card clicks to the
 * CompositeListener. Apart from the layout and holder type, it differs from FeedLikeDelegate in
 * having no overlay handling and not re-showing dateView.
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
import items.CategoryRequest;
import app.feed.model.FeedItem;
import app.feed4.BaseImageHolder;
import app.feed4.FixedRatioImageHolder;
import likes.count.LikesCounter;
import com.like.OnLikeListener;
import app.listeners.CompositeListener;
import subscriptions.CategoryRequestManager;

public class FeedPlainDelegate extends BaseFeedDelegate implements AdapterDelegate {

    private CompositeListener listener;
    private CategoryRequestManager likeHelper;
    private LikesTextFormatter formatter;

    public FeedPlainDelegate(Context context, FavoriteStateManager likesStore,
                             LikesCounter callbacks, CategoryRequestManager helper, CompositeListener listener) {
        super(context, likesStore, callbacks);
        this.listener = listener;
        this.likeHelper = helper;
        formatter = new LikesTextFormatter(context);
    }

    /**
     * Both like and unlike notify onLikeClick and then refresh the displayed count. The liked flag
     * is read from the store before the listener is attached.
     */
    private void bindLikeButton(final FixedRatioImageHolder holder, final CategoryRequest item) {
        setLikedState(item, holder.likeButton);
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                listener.onLikeClick(item);
                FeedPlainDelegate.this.bindLikeCount(item, holder);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                listener.onLikeClick(item);
                FeedPlainDelegate.this.bindLikeCount(item, holder);
            }
        });
    }

    /**
     * The folder id is the category id, and the LikesCounter writes the count into titleView.
     */
    private void bindLikeCount(CategoryRequest item, FixedRatioImageHolder holder) {
        long folderId = item.getId();
        LikesCounter callbacks = getCallbacks();
        callbacks.showFolderLikes(folderId, holder.titleView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        FixedRatioImageHolder imageHolder = (FixedRatioImageHolder) holder;
        CategoryRequest feedItem = (CategoryRequest) item;
        bindFeedItem(imageHolder, position, feedItem);
    }
    @Override
    protected void bindContent(FeedItem item,  BaseImageHolder holder) {
        bindTextItem((CategoryRequest) item, holder);
    }

    @Override
    public FixedRatioImageHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.feed4_item_dark_no_secondary_no_new_no_card, parent, false);
        return new FixedRatioImageHolder(view);
    }

    /**
     * The count is refreshed on every bind, not only after a like change, so a recycled titleView
     * shows the current item's count.
     */
    public void bindFeedItem(FixedRatioImageHolder holder, int position, final CategoryRequest item) {
        bindCommonFields(item, holder);
        bindLikeButton(holder, item);
        bindLikeCount(item, holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCardClick(v, item);
            }
        });
    }


    /**
     * Only the text of dateView is replaced; its visibility is left as the layout or an earlier
     * bind set it.
     */
    protected void bindTextItem(CategoryRequest item, BaseImageHolder holder) {
        holder.dateView.setText(formatter.formatLikes(item));
        likeHelper.load(item, holder);
    }

    public void setLikedState(CategoryRequest item, LikeButton likeButton) {
        likeButton.setLiked(getLikeStore().isFolderFavorite(item));
    }

}
