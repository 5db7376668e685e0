/*
 * Feed delegate that renders a DetailedItem into a StubbedImageHolder inflated from
 * item_article_thin. bindItem sets the title, the shared fields from BaseFeedDelegate, a like
 * button reflecting the newspaper-favorite state and a click handler. bindContent binds the date
 * view through TextBinder and asks ItemRequestManager to load the item into the holder. Every user
 * action is forwarded to the CompositeListener, which decides what a like or a click does.
 */
package listadapters;

import app.adapter.AdapterDelegate;

import subscriptions.ItemRequestManager;

import app.feed4.BaseImageHolder;
import app.feed4.StubbedImageHolder;

import items.DetailedItem;
import app.feed.model.FeedItem;

import app.feed.items.BaseFeedDelegate;

import app.core.FavoriteStateManager;

import app.listeners.CompositeListener;

import likes.count.LikesCounter;

import app.feed.text.TextBinder;

import views.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.like.OnLikeListener;

import pl.brilevio.brilevio.R;

public class ArticleAdapter extends BaseFeedDelegate implements AdapterDelegate {
    private TextBinder likeCache;
    private LayoutInflater inflater;
    private ItemRequestManager callback;
    private CompositeListener presenter;

    public ArticleAdapter(Context context, FavoriteStateManager favoriteStateManager, LikesCounter likesCounter, ItemRequestManager callback, CompositeListener presenter) {
        super(context, favoriteStateManager, likesCounter);
        this.likeCache = new TextBinder();
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.presenter = presenter;
    }

    private void bindTitle(StubbedImageHolder holder, String title) {
        // The container is always shown, and a null title hides only priceView. A recycled holder
        // may still have priceView hidden from an earlier item, so a non-null title has to show it
        // again; an empty string is shown as empty text.
        ViewUtils.show(holder.container);
        if (title == null) {
            ViewUtils.hide(holder.priceView);
        } else {
            holder.priceView.setText(title);
            ViewUtils.show(holder.priceView);
        }
    }

    private void bindLikeButton(StubbedImageHolder holder, DetailedItem item) {
        // The starting state is read from the favorite store, not left over from this holder's
        // previous binding.
        holder.likeButton.setLiked(Boolean.valueOf(getLikeStore().isNewspaperFavorite(item)));
        // Both liked and unLiked call the same onLikeClick, so the listener toggles nothing itself
        // and the presenter works out the new state. Replacing the listener on each bind stops a
        // recycled holder from reporting a previous item.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                presenter.onLikeClick(item);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                presenter.onLikeClick(item);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // Fails with ClassCastException if the holder or item is of another type, so only
        // DetailedItem rows may be routed to this delegate.
        bindItem((StubbedImageHolder) holder, position, (DetailedItem) item);
    }

    @Override
    protected void bindContent(FeedItem feedItem, BaseImageHolder baseImageHolder) {
        bindItemDetails((DetailedItem) feedItem, baseImageHolder);
    }

    @Override
    public StubbedImageHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new StubbedImageHolder(this.inflater.inflate(R.layout.item_article_thin, viewGroup, false));
    }

    public void bindItem(final StubbedImageHolder holder, int position, final DetailedItem item) {
        bindTitle(holder, item.getTitle());
        bindCommonFields(item, holder);
        bindLikeButton(holder, item);
        // Reset on every bind so that a click refers to the item now bound, not to one from an
        // earlier use of the recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemClick(view, item);
            }
        });
    }

    protected void bindItemDetails(DetailedItem item, BaseImageHolder holder) {
        ViewUtils.show(holder.dateView);
        // dateView is shown before binding in case a reused holder left it hidden.
        this.likeCache.bind(holder.dateView, item);
        this.callback.load(item, holder);
    }
}
