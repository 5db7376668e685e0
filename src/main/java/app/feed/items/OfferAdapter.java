/*
 * Binds offer rows in a RecyclerView feed. bindOffer resets the holder and picks a badge. For
 * ended or blocked items it shows an image-only layout; otherwise it shows the title, image, like
 * button and like count. Last, it hides the content behind a primary state when login is required,
 * or a secondary state when an exclusive offer's level is not met. Clicks go to the listener's
 * long-click callback and like taps to its like callback.
 */
package app.feed.items;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

import app.feed4.StubbedEmptyHolder;
import app.feed4.BaseImageHolder;

import app.feed.model.FeedItem;
import items.FullItem;

import app.session.SessionManager2;

import views.ViewUtils;
import app.util.view.ImageLoadTracker;

import imagerequests.ImageRequest2;

import com.like.OnLikeListener;

import app.listeners.CompositeListener;

import app.core.FavoriteStateManager;
import app.core.UserSession;

import app.adapter.AdapterDelegate;

import app.feed.text.TextBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;

public class OfferAdapter extends BaseFeedDelegate implements AdapterDelegate {

    private final TextBinder viewBinder = new TextBinder();
    /**
     * Field initialisers run after the superclass constructor returns, so this uses whatever
     * context getContext() gives at that point.
     */
    private final LayoutInflater inflater = LayoutInflater.from(getContext());
    private final ProductRequestManager presenter;
    private final CompositeListener listener;


    public OfferAdapter(final Context context, final FavoriteStateManager likeStore, final LikesCounter likesCounter, final ProductRequestManager callbacks, final CompositeListener listener) {
        super(context, likeStore, likesCounter);
        this.presenter = callbacks;
        this.listener = listener;
    }

    /**
     * Ended or blocked items get the image-only layout.
     */
    private boolean isUnavailable(final FullItem item) {
        return item.isEnded() || item.isBlocked();
    }

    /**
     * Asks getCallbacks() to show the like count for the item id in titleView; it runs again after
     * each like tap to refresh the count.
     */
    private void toggleLike(final FullItem item, final StubbedEmptyHolder holder) {
        getCallbacks().showQponLikes(item.getId(), holder.titleView);
    }

    /**
     * The checks run in order, so the login-required text wins over the exclusive badge, and that
     * text appears only when the user is logged in; with neither, the badge view is hidden.
     */
    private void bindBadge(final FullItem item, final StubbedEmptyHolder holder, final boolean isUserLogged) {
        if (isUserLogged && item.isLoginRequired()) {
            holder.textView.setText(R.string.facebook_authorization_required);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_for_full_story_icon, 0, 0, 0);
            ViewUtils.show(holder.textView);
        } else if (meetsLevel(item)) {
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.qpon_type_exclusive_offer_19dp, 0, 0, 0);
            holder.textView.setText(R.string.exclusive_offer_badge_text);
            ViewUtils.show(holder.textView);
        } else {
            ViewUtils.hide(holder.textView);
        }
    }

    /**
     * Compares the session age with the item's required level and returns false when either is
     * null. Example: age 18 meets level 18 but not level 21.
     */
    public boolean meetsLevel(final FullItem item) {
        if (item.getRequiredLevel() != null) {
            final Integer level = UserSession.getInstance().getAge();
            if (level != null) {
                return level >= item.getRequiredLevel();
            }
        }
        return false;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, Object item) {
        bindOffer((StubbedEmptyHolder) holder, position, (FullItem) item);
    }

    @Override
    protected void bindContent(final FeedItem item, final BaseImageHolder holder) {
        // Assumes the base class passes only FullItem instances here.
        bindDetails((FullItem) item, holder);
    }

    public CompositeListener getListener() {
        return listener;
    }

    @Override
    public StubbedEmptyHolder createHolder(ViewGroup parent) {
        return new StubbedEmptyHolder(inflater.inflate(R.layout.product_item, parent, false));
    }

    public void bindOffer(final StubbedEmptyHolder holder, int position, final FullItem item) {
        // prepare() runs before any getter is read, and hideContent() comes next so each branch
        // below shows only what it needs.
        item.prepare();
        holder.hideContent();
        final boolean isGoogleLoggedIn = SessionManager2.isGoogleLoggedIn();
        bindBadge(item, holder, isGoogleLoggedIn);
        if (isUnavailable(item)) {
            ViewUtils.show(holder.imageView2);
            ViewUtils.hide(holder.imageView);
            bindImage(holder, item.getImage());
            ViewUtils.hide(holder.container);
        } else {
            ViewUtils.hide(holder.imageView2);
            ViewUtils.showAll(holder.imageView, holder.container, holder.likeButton);
            holder.priceView.setText(item.getTitle());
            bindCommonFields(item, holder);
            bindImageOrHide(item, holder.overlay);
            bindLikeButton(item, holder);
            toggleLike(item, holder);
        }
        // Items that are not exclusive, or whose level is met, are gated only by Google login;
        // exclusive items below the level always get the secondary state. Both gates hide the
        // container, the like button and the main image.
        if (!item.isExclusive() || meetsLevel(item)) {
            if (item.isLoginRequired() && !isGoogleLoggedIn) {
                holder.showPrimaryState();
                ViewUtils.hideAll(holder.container, holder.likeButton, holder.imageView);
            }
        } else {
            holder.showSecondaryState();
            ViewUtils.hideAll(holder.container, holder.likeButton, holder.imageView);
        }
        // A plain click goes to the listener's long-click callback.
        holder.itemView.setOnClickListener(view -> listener.onItemLongClick(view, item));
    }

    /**
     * Loads the image into imageView2 through the shared load tracker, or hides that view when
     * there is no image.
     */
    public void bindImage(StubbedEmptyHolder holder, Image image) {
        if (image != null) {
            ViewUtils.show(holder.imageView2);
            ImageLoadTracker.getInstance().load(holder.imageView2, new ImageRequest2(image));
        } else {
            ViewUtils.hide(holder.imageView2);
        }
    }

    /**
     * Shows the date line, fills it through TextBinder, then passes the item and holder to the
     * presenter's load.
     */
    protected void bindDetails(FullItem item, BaseImageHolder holder) {
        ViewUtils.show(holder.dateView);
        viewBinder.bind(holder.dateView, item);
        presenter.load(item, holder);
    }

    protected void bindLikeState(FullItem item, LikeButton likeButton) {
        likeButton.setLiked(getLikeStore().isQponFavorite(item));
    }

    /**
     * Both callbacks do the same thing, so the listener must work out the new like state itself;
     * the like count is refreshed after each tap.
     */
    protected void bindLikeButton(final FullItem item, final StubbedEmptyHolder holder) {
        bindLikeState(item, holder.likeButton);
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                listener.onLikeClick(item);
                toggleLike(item, holder);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                listener.onLikeClick(item);
                toggleLike(item, holder);
            }
        });
    }
}
