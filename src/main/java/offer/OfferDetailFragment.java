/*
 * Shows the details of one offer once a loader delivers it through onLoaded. onOfferLoaded stores
 * the offer in a field, then fills the header, menu and text views, posts a view-tracking event,
 * binds the item cell and its action, and shows likes. Last, it starts an async query for other
 * offers of the same brand. That query answers in similarOffersCallback, which drops the current
 * offer and builds a horizontal carousel. The stored offer is the state shared by the menu
 * listener, the tracking and the callback, and the bound action runs when the fragment pauses.
 */
package offer;

import app.brand.FavoriteToggler;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;

import items.FullItem;
import app.offers.OfferLoadedEvent;

import app.feed.model.FeedItem;

import java.util.ArrayList;
import java.util.List;

import loading.LoadCallbacks;

import app.listeners.CompositeListener;

import nb.ConnectionContext;

import app.loader.BrandTask;

import app.model.ImageItemList;

import app.core.FavoriteStateManager;

import app.notification.FragmentHost;
import app.notification.NotificationAction;

import events.EventBus;

import ui.cell.CellViewFactory;

import likes.count.LikesCounter;

import holders.ContainerHolder;

import paging.LoadRequest;

import app.carousel.CarouselViewHolder;

import app.decoration.LinearSpacingDecoration;

import app.util.MenuItemStyler;

import views.ViewUtils;

import leaflets.LeafletAdapter;

import util.ListUtils;

import params.BrandConfig;

import app.events.OfferViewEvent;

import app.feed.models.Offer;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;

public class OfferDetailFragment extends BaseOfferFragment implements LoadCallbacks {

    /**
     * Most recent similar-offers task, replaced each time loadSimilarOffers runs.
     */
    private BrandTask loadTask;
    private CompositeListener productRepository;
    private LikesCounter navigator;
    private FavoriteStateManager favorites;
    private EventBus eventBus;
    private FragmentHost presenterFactory;
    /**
     * Result of bindPresenter; it stays null until an offer has been bound and is run in onPause.
     */
    private NotificationAction presenter;
    /**
     * Offer on screen; it is set first in onOfferLoaded and read by the tracking, menu, likes and
     * similar-offers code.
     */
    private FullItem offer;

    /**
     * Stores collaborators only; offer and presenter stay null until onLoaded delivers an offer.
     */
    public OfferDetailFragment(
            Context context,
            FragmentHost presenterFactory,
            FavoriteStateManager favorites,
            LikesCounter navigator,
            EventBus eventBus,
            CompositeListener productRepository
    ) {
        super(context);
        this.productRepository = productRepository;
        this.favorites = favorites;
        this.navigator = navigator;
        this.eventBus = eventBus;
        this.presenterFactory = presenterFactory;
    }

    /**
     * Queries offers of the same brand around the cached city on the AsyncTask thread pool, so the
     * task may run alongside other tasks; the result arrives in similarOffersCallback.
     */
    private void loadSimilarOffers(FullItem offer) {
        Location location = new Location(DataStorage.getInstance(getContext()).getCachedCity());

        BrandConfig filter = new BrandConfig(offer.getBrandId(), location, 0);
        LoadRequest request = new LoadRequest(filter, Integer.MAX_VALUE, 0);

        loadTask = new BrandTask(similarOffersCallback, request);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void openCurrentOffer() {
        navigator.showQponLikes(offer.getId(), views.likesView);
    }

    /**
     * Builds the item cell inside containerView and keeps the returned action for onPause.
     */
    private void bindPresenter(ContainerHolder containerView, FullItem offer) {
        CellViewFactory factory = new CellViewFactory(getContext(), eventBus, presenterFactory);
        presenter = factory.bindItem(offer, OfferCoupons.of(offer.getOffer()), getSourceName(), containerView, this);
    }

    /**
     * Clears the container first so a repeated call does not stack sections. With attachToRoot
     * true, inflate returns the container itself, so sectionView is views.similarContainer and the
     * carousel holder is built on it.
     */
    private void showSimilarOffers(Image image, List<FeedItem> items) {
        views.similarContainer.removeAllViews();

        View sectionView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_similar_offers, views.similarContainer, true);

        // The count is items.size() + 1; for example, three similar items give 4.
        BrandSuggestion brand = new BrandSuggestion(offer.getBrandId(), offer.getName(), image, items.size() + 1, 0);
        CarouselViewHolder carouselHolder = new CarouselViewHolder(sectionView);

        carouselHolder.infoView.setTexts(
                getContext().getString(R.string.offers_title),
                getContext().getString(R.string.offers_see_all)
        );

        // One listener opens the brand page from both the header link and showAllButton.
        View.OnClickListener openBrand = view -> openBrandPage(brand, view);

        carouselHolder.infoView.setOnRightTextViewClickListener(openBrand);
        carouselHolder.recyclerView.removeAllTrackedDecorations();
        carouselHolder.recyclerView.addItemDecoration(new LinearSpacingDecoration(
                getContext().getResources().getDimensionPixelOffset(R.dimen.grid_spacing)
        ));

        LeafletAdapter adapter = new LeafletAdapter(getContext(), items, productRepository);
        carouselHolder.recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        carouselHolder.recyclerView.setLayoutManager(layoutManager);
        carouselHolder.recyclerView.setAdapter(adapter);
        carouselHolder.showLoading();

        ViewUtils.show(views.similarContainer);

        views.showAllButton.setOnClickListener(openBrand);
    }

    /**
     * Returns getStock of the given Offer, or null for a null Offer; the caller passes the result
     * to views.setStock.
     */
    private Integer extractBrandId(Offer offer) {
        if (offer == null) {
            return null;
        }

        return offer.getStock();
    }

    private void openBrandPage(BrandSuggestion brand, View view) {
        BrandActivity.createIntent(getContext(), brand)
                .transition(view)
                .start();
    }

    private void bindOffer(FullItem item) {
        views.initAppBar();
        views.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Skips callbacks before layout, when a zero height would make the division below
                // divide by zero.
                if (appBarLayout.getHeight() > 0) {
                    // Switch the header state once the app bar has scrolled past the threshold.
                    float imageRate = 2.5f;
                    float percentOffset = (float) verticalOffset / appBarLayout.getHeight();
                    // Scales the offset by 2.5 and clamps it at -1, which gives 1 when expanded
                    // down to 0. For example, with height 400 and offset -100: -0.25 * 2.5 =
                    // -0.625, plus 1 = 0.375, below 0.40, so isCollapsed is true. With offset -80
                    // the value is 0.5, so isCollapsed is false. The switch point sits at about
                    // 24% of the height.
                    float absPercentOffset = Math.max(percentOffset * imageRate, -1f) + 1f;
                    boolean isCollapsed = absPercentOffset < 0.40f;

                    // setCollapsed runs only when the views' flag equals the computed one, so each
                    // crossing of the threshold makes one call rather than one per offset event.
                    if (isCollapsed && views.isCollapsed()) {
                        views.setCollapsed(false);
                    } else if (!isCollapsed && !views.isCollapsed()) {
                        views.setCollapsed(true);
                    }
                }
            }
        });

        setupMenu(item);

        views.setBrandLogo(getContext(), item.getLogo());
        views.setPageTitle(item.getTitle());
    }

    /**
     * Reads the favourite state before inflating the menu so the favourite icon starts with the
     * right style.
     */
    private void setupMenu(FullItem offer) {
        boolean isFavorite = favorites.isQponFavorite(offer);

        getToolbar().inflateMenu(R.menu.menu_offer_detail);

        MenuItem item = getToolbar().getMenu().findItem(R.id.action_favorite);
        MenuItemStyler.applyToMenuItem(getContext(), item, isFavorite);

        Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The captured offer is this method's parameter, not the field. After toggling,
                // the state is read again so the icon reflects the new value; the message and the
                // likes view follow.
                if (menuItem.getItemId() == R.id.action_favorite) {
                    app.core.FavoriteToggler.toggleQpon(getContext(), getFavorites(OfferDetailFragment.this),
                            getEventBus(OfferDetailFragment.this), offer);

                    boolean isFavorite = getFavorites(OfferDetailFragment.this).isQponFavorite(offer);
                    MenuItemStyler.applyToMenuItem(getContext(), menuItem, isFavorite);

                    showFavoriteMessage();
                    openOffer(offer);
                }

                // Returning false tells the Toolbar the click was not consumed.
                return false;
            }

            // Shown only when notifications are enabled and the offer is now a favourite, so
            // removing a favourite shows nothing. It uses app.brand.FavoriteToggler, a different
            // class from the app.core one used for toggling.
            private void showFavoriteMessage() {
                boolean enabled = SettingsStorage.getInstance(getContext())
                        .isNotificationsEnabled();

                if (enabled && getFavorites(OfferDetailFragment.this).isQponFavorite(offer)) {
                    FavoriteToggler toggler = new FavoriteToggler(getContext(), getEventBus(OfferDetailFragment.this));
                    toggler.addFavoriteIfMissing(getSnackbarHost().getContainer(), offer.getBrandId(),
                            offer.getName(), offer.getImage());
                }
            }
        };

        getToolbar().setOnMenuItemClickListener(onMenuItemClick);
    }

    /**
     * Reads the offer field, so it must run after onOfferLoaded has stored it.
     */
    private void trackOfferView() {
        OfferViewEvent event = new OfferViewEvent(
                offer.getId(),
                offer.getName(),
                offer.getTitle(),
                offer.getCategory()
        );

        eventBus.post(event);
    }

    private ConnectionContext similarOffersCallback = new ConnectionContext() {
        @Override
        public void onError2(Object err) {
            // Errors are cast to ConnectionException; any other type throws ClassCastException
            // here.
            handleError((ConnectionException) err);
        }

        @Override
        public void onSuccess2(Object loaded) {
            handleSimilarOffers((ImageItemList) loaded);
        }

        public void handleError(ConnectionException err) {
        }

        public void handleSimilarOffers(ImageItemList loaded) {
            List<FeedItem> items = loaded.getItems();

            if (ListUtils.isNotEmpty(items)) {
                // Removals go to a copy, so the loaded list being iterated below is not modified
                // during the loop.
                items = new ArrayList<>(items);

                // The offer on screen is left out of the similar ones.
                for (FeedItem item : (List<FeedItem>) loaded.getItems()) {
                    // Only FullItem entries can match; their id is compared with the id of the
                    // offer field.
                    if (item instanceof FullItem
                            && item.getId() == getCurrentOffer(OfferDetailFragment.this).getId()) {
                        items.remove(item);
                    }
                }

                // Checked again because the result may have held only the current offer: [current]
                // becomes empty and no section is shown, while [A, current] shows A.
                if (ListUtils.isNotEmpty(items)) {
                    onSimilarOffersLoaded(OfferDetailFragment.this, loaded.getImage(), items);
                }
            }
        }
    };

    /**
     * Static accessors that the anonymous listener and callback use to read the enclosing
     * fragment's private state.
     */
    static FavoriteStateManager getFavorites(OfferDetailFragment fragment) {
        return fragment.favorites;
    }

    static EventBus getEventBus(OfferDetailFragment fragment) {
        return fragment.eventBus;
    }

    static FullItem getCurrentOffer(OfferDetailFragment fragment) {
        return fragment.offer;
    }

    static void onSimilarOffersLoaded(OfferDetailFragment fragment, Image image, List<FeedItem> items) {
        fragment.showSimilarOffers(image, items);
    }

    /**
     * Shows likes for the given offer; the menu passes in its own captured offer.
     */
    public void openOffer(FullItem offer) {
        navigator.showQponLikes(offer.getId(), views.likesView);
    }

    /**
     * The field is set before anything else because bindOffer, trackOfferView, openCurrentOffer
     * and loadSimilarOffers all read it. Loading similar offers comes last so its callback finds
     * the offer in place.
     */
    public void onOfferLoaded(OfferLoadedEvent event) {
        this.offer = event.getOffer();
        bindOffer(offer);
        trackOfferView();

        title = offer.getName();

        views.setHeaderName(offer.getSubtitle());

        views.titleView.setText(title);

        views.setContactInfo(
                offer.getDescription(),
                offer.getPhone(),
                offer.getWebsite()
        );

        views.setLink(offer.getUrl());
        views.setAddress(offer.getShortName());
        views.setSource(event.getSource());
        views.setLocation(offer.getLatitude(), offer.getLongitude(), offer.getRadius());

        Integer brandId = extractBrandId(OfferCoupons.of(offer.getOffer()));
        views.setStock(brandId);

        bindPresenter(containerHolder, offer);

        containerHolder.enableTransitions();

        openCurrentOffer();

        loadSimilarOffers(offer);
    }

    @Override
    public void onLoaded(Object item) {
        onOfferLoaded((OfferLoadedEvent) item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // presenter stays null until an offer has been bound, so a pause before loading runs
        // nothing.
        if (presenter != null) {
            presenter.run();
        }
    }
}
