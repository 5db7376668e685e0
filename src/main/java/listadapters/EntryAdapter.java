/*
 * Feed delegate that renders a FullItem into a StubbedImageHolder in one of three looks. An item
 * that needs login while no Google session exists inflates the stub and hides the container and
 * like button. An ended or blocked item shows only its image. Any other item shows its title, the
 * shared fields, its description and a like button tied to the Qpon-favorite state. Every look
 * gets the same click handler. Likes and clicks go to the CompositeListener, while bindContent
 * hands date binding to TextBinder and loading to ProductRequestManager.
 */
package listadapters;

import app.adapter.AdapterDelegate;

import subscriptions.ProductRequestManager;

import app.feed4.BaseImageHolder;
import app.feed4.StubbedImageHolder;

import app.feed.model.FeedItem;
import items.FullItem;

import app.feed.items.BaseFeedDelegate;

import app.core.FavoriteStateManager;
import app.session.SessionManager2;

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

public class EntryAdapter extends BaseFeedDelegate implements AdapterDelegate {
    private TextBinder likeCache;
    private LayoutInflater inflater;
    private ProductRequestManager callback;
    private CompositeListener presenter;

    public EntryAdapter(Context context, FavoriteStateManager favoriteStateManager, LikesCounter likesCounter, ProductRequestManager callback, CompositeListener presenter) {
        super(context, favoriteStateManager, likesCounter);
        this.likeCache = new TextBinder();
        this.inflater = LayoutInflater.from(getContext());
        this.presenter = presenter;
        this.callback = callback;
    }

    private boolean isLocked(FullItem item) {
        // Either flag alone locks the item, so an item that has ended but is not blocked is still
        // locked.
        return item.isEnded() || item.isBlocked();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindItem((StubbedImageHolder) holder, position, (FullItem) item);
    }

    @Override
    protected void bindContent(FeedItem feedItem, BaseImageHolder baseImageHolder) {
        bindCommon((FullItem) feedItem, baseImageHolder);
    }

    @Override
    public StubbedImageHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new StubbedImageHolder(this.inflater.inflate(R.layout.item_article_thin, viewGroup, false));
    }

    public void bindItem(final StubbedImageHolder holder, int position, final FullItem item) {
        item.getUrl();
        // Runs first on every bind to reset the recycled holder before one of the branches below
        // decides what is visible.
        holder.hideContent();
        // The login check wins over the lock check. For example, an ended item that needs login,
        // shown without a Google session, takes this branch and never reaches isLocked.
        if (item.isLoginRequired() && !SessionManager2.isGoogleLoggedIn()) {
            holder.ensureInflated();
            ViewUtils.hideAll(new View[]{holder.container, holder.likeButton});
        } else {
            if (isLocked(item)) {
                holder.bindImage(item.getImage());
                // The stub is hidden too, because the holder may have been inflated for a
                // login-gated item earlier; the locked look keeps only the image.
                ViewUtils.hideAll(new View[]{holder.container, holder.likeButton, holder.inflateStub});
            } else {
                ViewUtils.hide(holder.inflateStub);
                // The open look must hide the stub and show the container and like button
                // explicitly, undoing whatever an earlier gated binding left on this holder.
                ViewUtils.showAll(new View[]{holder.container, holder.likeButton});
                holder.priceView.setText(item.getTitle());
                bindCommonFields(item, holder);
                holder.textView.setText(item.getDescription());
                bindLikeButton(item, holder);
            }
        }
        // Installed in all three looks, including the gated ones, and passes the item to
        // onItemLongClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemLongClick(view, item);
            }
        });
    }

    protected void bindCommon(FullItem item, BaseImageHolder holder) {
        ViewUtils.show(holder.dateView);
        // Reached through bindContent; dateView is shown first so that a hidden one on a reused
        // holder reappears.
        this.likeCache.bind(holder.dateView, item);
        this.callback.load(item, holder);
    }

    protected void bindLikeButton(FullItem item, StubbedImageHolder holder) {
        // Shows the button itself rather than relying on the caller. Both like callbacks go to
        // onLikeClick, which leaves the toggle to the presenter.
        ViewUtils.show(holder.likeButton);
        holder.likeButton.setLiked(Boolean.valueOf(getLikeStore().isQponFavorite(item)));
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
}
