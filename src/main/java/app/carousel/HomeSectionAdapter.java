/*
 * Builds the home feed adapter: it hands the item list to ItemAdapter and registers a delegate for
 * each of thirteen item classes. Five of these are CarouselDelegates, each with its own
 * BinderRegistry and therefore its own binder map and view pool. Each of the five is given a row
 * height read from resources. handleClick removes a row found by equality and reports that
 * position as removed.
 */
package app.carousel;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import app.adapter.AdapterDelegate;
import adapter.ItemAdapter;
import categories.CategoryItem;
import events.EventBus;
import app.core.FavoriteStateManager;
import app.feed.items.FeedLikeDelegate;
import app.feed.items.FeedPlainDelegate;
import app.feed.items.FeedPostDelegate;
import app.feed.items.ImageItemDelegate;
import app.feed.items.OfferAdapter;
import app.feed.items.PictureDelegate;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;
import likes.count.LikesCounter;
import app.listeners.CompositeListener;
import loading.LoadingDelegate;
import loading.LoadingItem;
import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.UserPreferences;
import presenters.BrandItem;
import presenters.BrandPresenterFactory;
import presenters.LeafletItem;
import presenters.LeafletPresenterFactory;
import presenters.OfferItem;
import presenters.OfferPresenterFactory;
import promo.PromoDelegate;
import app.feed.general.GeneralContextView;
import prompts.LoginRequestEvent;
import prompts.NpsRequestEvent;
import subscriptions.RequestManagers;
import app.feed.section.SectionKey;
import app.feed.section.SectionPresenterFactory;
import app.suggestions.SuggestionList;
import app.suggestions.SuggestionSectionFactory;

public class HomeSectionAdapter extends ItemAdapter {

    /**
     * Set before any createDelegate call, which reads it to build each CarouselDelegate.
     */
    private Context context;

    public HomeSectionAdapter(Context context, 
                              FavoriteStateManager favoriteManager, 
                              LikesCounter likesCounter, 
                              RequestManagers requestManagers, 
                              NewSection section, 
                              EventBus eventBus, 
                              UserPreferences userPreferences, 
                              CompositeListener compositeListener, 
                              ItemClickListener itemClickListener, 
                              List items, 
                              boolean isDecorated) {
        super(items);
        this.context = context;
        
        // Each feed delegate gets its own request manager: products for full items, items for
        // detailed posts, categories for category requests.
        OfferAdapter offerAdapter = new OfferAdapter(context, favoriteManager, likesCounter, requestManagers.getProductManager(), compositeListener);
        FeedPostDelegate feedPostDelegate = new FeedPostDelegate(context, favoriteManager, likesCounter, requestManagers.getItemManager(), compositeListener);
        
        // isDecorated picks FeedPlainDelegate over FeedLikeDelegate; both get the same arguments
        // and handle CategoryRequest rows.
        AdapterDelegate adapterDelegate = isDecorated ? 
                new FeedPlainDelegate(context, favoriteManager, likesCounter, requestManagers.getCategoryManager(), compositeListener) :
                new FeedLikeDelegate(context, favoriteManager, likesCounter, requestManagers.getCategoryManager(), compositeListener);
        
        Resources resources = context.getResources();
        // Two row heights are shared out: largeHeight for sections, offers and leaflets,
        // smallHeight for suggestions and brands.
        int largeHeight = resources.getDimensionPixelSize(R.dimen.section_categories_item_height);
        int smallHeight = resources.getDimensionPixelSize(R.dimen.section_brands_item_height);
        
        // setItemHeight must run before the adapter creates holders, since CarouselDelegate reads
        // the height only in createHolder.
        CarouselDelegate sectionAdapter = createDelegate(new SectionPresenterFactory(context, section, userPreferences, compositeListener, itemClickListener, eventBus));
        sectionAdapter.setItemHeight(largeHeight);
        
        CarouselDelegate suggestedProductAdapter = createDelegate(new SuggestionSectionFactory(context, compositeListener, eventBus));
        suggestedProductAdapter.setItemHeight(smallHeight);
        
        CarouselDelegate offerPresenterFactory = createDelegate(new OfferPresenterFactory(context, compositeListener, itemClickListener));
        offerPresenterFactory.setItemHeight(largeHeight);
        
        CarouselDelegate leafletPresenterFactory = createDelegate(new LeafletPresenterFactory(context, compositeListener, itemClickListener));
        leafletPresenterFactory.setItemHeight(largeHeight);
        
        CarouselDelegate brandPresenterFactory = createDelegate(new BrandPresenterFactory(context, compositeListener, itemClickListener));
        brandPresenterFactory.setItemHeight(smallHeight);
        
        // Registration keys are item classes, and each carousel class gets a different
        // CarouselDelegate, so binders for sections, offers and the rest never share a registry.
        getDelegateManager().register(LoadingItem.class, new LoadingDelegate(context));
        getDelegateManager().register(SectionKey.class, sectionAdapter);
        getDelegateManager().register(GeneralContextView.class, new PromoDelegate(context, eventBus));
        getDelegateManager().register(SuggestionList.class, suggestedProductAdapter);
        getDelegateManager().register(OfferItem.class, offerPresenterFactory);
        getDelegateManager().register(LeafletItem.class, leafletPresenterFactory);
        getDelegateManager().register(BrandItem.class, brandPresenterFactory);
        getDelegateManager().register(FullItem.class, offerAdapter);
        getDelegateManager().register(DetailedItem.class, feedPostDelegate);
        getDelegateManager().register(CategoryRequest.class, adapterDelegate);
        getDelegateManager().register(CategoryItem.class, new ImageItemDelegate(context, compositeListener));
        
        // One PictureDelegate instance serves both prompt event rows.
        PictureDelegate pictureDelegate = new PictureDelegate(context, compositeListener);
        getDelegateManager().register(NpsRequestEvent.class, pictureDelegate);
        getDelegateManager().register(LoginRequestEvent.class, pictureDelegate);
    }

    private CarouselDelegate createDelegate(BinderFactory factory) {
        // Each call makes a new BinderRegistry with the default pool size of 2 view types.
        return new CarouselDelegate(context, new BinderRegistry(factory));
    }

    /**
     * Called with the item of a carousel row that has nothing to show (its load came back empty,
     * or failed with error kind 4): the row is taken out of the feed.
     */
    public void handleClick(Object item) {
        // indexOf compares by equals and finds the first match. It returns -1 when the item is
        // absent, and then nothing changes.
        int position = getItems().indexOf(item);
        if (position >= 0) {
            getItems().remove(position);
            // The item is removed before the adapter is notified. For example, an item at position
            // 3 is removed and position 3 is reported removed.
            notifyItemRemoved(position);
        }
    }
}
