/*
 * Handles user actions on list items for a screen host: clicks on items, brands and categories,
 * favourite toggles and prompt events. Each handler reads what it needs from the item and starts
 * the matching activity, dialog or external link through the host's Context, and some record a
 * visit in the browsing history or post events on the event bus. The three favourite handlers
 * share one pattern: read the brand data, toggle through FavoriteToggler with the shared state
 * manager, then ask the manager whether the item is now a favourite and tell the optional
 * listener. Subclasses add the card click handling for their own item type.
 */
package app.list.screen;

import app.util.ExternalLinkOpener;

import app.brand.FavoriteListener;

import hosts.ScreenHost;

import app.shake.ShakeDialogFragment;

import events.EventBus;

import categories.CategoryItem;

import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

import events.FavouriteAddedEvent;
import events.FavouriteRemovedEvent;
import events.FavouriteToggledEvent;

import prompts.LoginRequestEvent;
import prompts.NpsRequestEvent;
import gallery.PictureItem;

import transitions.TransitionOptions;

import app.analytics.feed.LoginPromptClickEvent;

import app.history.BrowsingHistory;

import app.listeners.CompositeListener;

import productevents.ProductOpenedEvent;

import app.core.FavoriteStateManager;
import app.core.FavoriteToggler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.feedback.nps.NpsActivity;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;
import pl.brilevio.brilevio.activity.prize.ContainerActivity;
import pl.brilevio.brilevio.activity.qpon.QponActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.login.activity.EmailLoginActivity;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.storage.PromoImagesStorage;

public abstract class BaseItemActionHandler implements CompositeListener {
    /**
     * Optional; set through setEventListener and only called when a toggle leaves the item a
     * favourite.
     */
    private FavoriteListener eventListener;
    /**
     * Subclasses use it to reach the Context when starting activities.
     */
    protected ScreenHost host;
    private BrowsingHistory analytics;
    private EventBus eventBus;
    /**
     * Shared with FavoriteToggler; it both performs the toggles and answers the favourite checks
     * afterwards.
     */
    private FavoriteStateManager dispatcher;

    public BaseItemActionHandler(ScreenHost screen, FavoriteStateManager dispatcher, BrowsingHistory analytics, EventBus eventBus) {
        this.host = screen;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
        this.eventBus = eventBus;
    }

    private void logoutAndOpenLogin(Context context) {
        // The event is posted and the login tile is marked clicked before the login screen starts
        // for a result on the host.
        this.eventBus.post(new LoginPromptClickEvent());
        PromoImagesStorage.getInstance(context).markLoginTileClicked();
        EmailLoginActivity.startForResult(this.host);
    }

    private void openNps() {
        // Starts the NPS screen from the host with 0 as its second argument.
        NpsActivity.start(this.host, 0);
    }

    private void handleItemClick(View view, ScreenHost screen, FullItem item) {
        // The visit is recorded before branching, so all three item types count as visited.
        this.analytics.addElementVisit(item.getId());
        // Type 9 items open their URL externally, type 12 items open the product dialog.
        if (item.getType() == 9) {
            this.eventBus.post(new FavouriteAddedEvent(item.getId(), item.getBrandName(), item.getTitle(), item.getType()));
            this.eventBus.post(new FavouriteRemovedEvent(item.getId(), item.getBrandName(), item.getTitle(), item.getType()));
            this.eventBus.post(new FavouriteToggledEvent(item.getId(), item.getBrandName(), item.getTitle(), item.getType()));
            ExternalLinkOpener.open(screen.getContext(), item.getUrl());
        } else if (item.getType() == 12) {
            int productId = item.getProductId();
            ShakeDialogFragment.show(screen, productId, 0);
            this.eventBus.post(new ProductOpenedEvent(productId));
        } else {
            // The bundle carries transition options built from the clicked view for the Qpon
            // screen.
            Bundle bundle = TransitionOptions.toBundle(view);
            QponActivity.start(screen.getContext(), item.getId(), bundle);
        }
    }

    private void notifyTracked(boolean isFavorite, Long id, String title, Image image) {
        // The listener is called only if the id and image are present, the item is a favourite
        // after the toggle and a listener is set; a null title is passed on as is.
        if (!(id == null || image == null || !isFavorite || this.eventListener == null)) {
            this.eventListener.onFavoriteClick(id, title, image);
        }
    }

    @Override
    public void onItemLongClick(View view, FullItem item) {
        // Goes through the same branching on item type as a normal item open.
        handleItemClick(view, this.host, item);
    }

    @Override
    public void onBrandSuggestionClick(View view, BrandSuggestion suggestion) {
        // The clicked view is given to the intent builder for the transition before the brand
        // screen starts.
        BrandActivity.createIntent(this.host.getContext(), suggestion).withTransition(view).start();
    }

    @Override
    public void onEvent(PictureItem event) {
        // Only the NPS and login request subtypes are acted on; any other PictureItem is ignored.
        if (event instanceof NpsRequestEvent) {
            openNps();
        } else if (event instanceof LoginRequestEvent) {
            logoutAndOpenLogin(this.host.getContext());
        }
    }

    @Override
    public void onAction(CategoryItem category) {
        ContainerActivity.start(this.host.getContext(), category.getId(), category.getTitle());
    }

    @Override
    public void onLikeClick(DetailedItem item) {
        // The brand data is read before the toggle, so the listener gets what the item held when
        // it was clicked.
        Long id = item.getBrandId();
        String title = item.getBrandName();
        Image image = item.getBrandImage();
        FavoriteToggler.toggleNewspaperAndSync(this.host.getContext(), this.dispatcher, this.eventBus, item);
        // The favourite state is read after the toggle, so the listener fires only when this click
        // added the favourite.
        notifyTracked(this.dispatcher.isNewspaperFavorite(item), id, title, image);
    }

    @Override
    public void onLikeClick(FullItem item) {
        Long id = item.getBrandId();
        String title = item.getBrandName();
        Image image = item.getBrandImage();
        FavoriteToggler.toggleQpon(this.host.getContext(), this.dispatcher, this.eventBus, item);
        // Same pattern as the newspaper toggle, using the Qpon toggle and check on the state
        // manager.
        notifyTracked(this.dispatcher.isQponFavorite(item), id, title, image);
    }

    @Override
    public void onLikeClick(CategoryRequest folder) {
        Long id = folder.getBrandId();
        String title = folder.getBrandName();
        Image image = folder.getBrandImage();
        FavoriteToggler.toggleFolder(this.host.getContext(), this.dispatcher, this.eventBus, folder);
        // Same pattern again for folders; the state manager's folder check decides whether the
        // listener is told.
        notifyTracked(this.dispatcher.isFolderFavorite(folder), id, title, image);
    }

    protected BrowsingHistory getAnalytics() {
        return this.analytics;
    }

    protected EventBus getEventBus() {
        return this.eventBus;
    }

    public void setEventListener(FavoriteListener listener) {
        // Passing null turns the notification off, since notifyTracked checks for null.
        this.eventListener = listener;
    }

    @Override
    public void onItemClick(View view, DetailedItem item) {
        // Records a type visit, where the item open path records an element visit.
        this.analytics.addTypeVisit(item.getId());
        NewspapersActivity.startWithId(this.host.getContext(), item.getId(), TransitionOptions.toBundle(view));
    }
}
