/*
 * Builds a multi-type list adapter for feed sections by registering one delegate for each of five
 * item classes. FullItem maps to an EntryAdapter, DetailedItem to an ArticleAdapter,
 * SuggestionItem and BadgeListData to two carousels, and CountBadgeItem to a CountBadgeAdapter.
 * The entry and article delegates share the favourite-state manager, likes counter and listener,
 * but each gets its own request manager (product or item). The item list is handed to ItemAdapter
 * unchanged.
 */
package app.feed.adapters;

import pl.brilevio.brilevio.R;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

import app.carousel.BinderFactory;
import app.carousel.BinderRegistry;
import app.carousel.CarouselDelegate;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import adapter.ItemAdapter;

import items.DetailedItem;
import items.FullItem;

import suggestions.SearchBinderFactory;
import suggestions.SuggestionItem;

import badge.BadgeListData;
import badge.BadgeListItemFactory;

import app.list.badge.CountBadgeAdapter;
import app.list.badge.CountBadgeItem;

import app.search.results.SuggestionSelectListener;

import listadapters.ArticleAdapter;
import listadapters.EntryAdapter;

import app.core.FavoriteStateManager;

import app.listeners.CompositeListener;

import likes.count.LikesCounter;

public class FeedSectionAdapter extends ItemAdapter {
   private EntryAdapter categoryAdapter;
   private ArticleAdapter itemAdapter;
   private CountBadgeAdapter promoAdapter;
   private CarouselDelegate topBannerAdapter;
   private CarouselDelegate bottomBannerAdapter;

   public FeedSectionAdapter(Context context, FavoriteStateManager favoriteStateManager, LikesCounter likesCounter, ProductRequestManager productRequestManager, ItemRequestManager itemRequestManager, CompositeListener listener, List list, SuggestionSelectListener listener2) {
      super(list);
      this.categoryAdapter = new EntryAdapter(context, favoriteStateManager, likesCounter, productRequestManager, listener);
      this.itemAdapter = new ArticleAdapter(context, favoriteStateManager, likesCounter, itemRequestManager, listener);
      Resources resources = context.getResources();
      // Each carousel gets its own binder factory, both wired to the same click and suggestion
      // listeners. Each also gets a fixed item height, read in pixels from its own dimension
      // resource.
      this.topBannerAdapter = this.createCarousel(context, new SearchBinderFactory(context, listener, listener2));
      this.topBannerAdapter.setItemHeight(resources.getDimensionPixelSize(R.dimen.dimen_feed_section_adapter));
      this.bottomBannerAdapter = this.createCarousel(context, new BadgeListItemFactory(context, listener, listener2));
      this.bottomBannerAdapter.setItemHeight(resources.getDimensionPixelSize(R.dimen.dimen_feed_section_adapter_2));
      this.promoAdapter = new CountBadgeAdapter(context);
      // Each item class is mapped to exactly one delegate, so an item of any other class has no
      // delegate registered here.
      this.delegates().register(FullItem.class, this.categoryAdapter);
      this.delegates().register(DetailedItem.class, this.itemAdapter);
      this.delegates().register(SuggestionItem.class, this.topBannerAdapter);
      this.delegates().register(BadgeListData.class, this.bottomBannerAdapter);
      this.delegates().register(CountBadgeItem.class, this.promoAdapter);
   }

   /**
    * Wraps the factory in a new BinderRegistry, so each carousel keeps a registry of its own
    * rather than sharing one.
    */
   private CarouselDelegate createCarousel(Context context, BinderFactory binderFactory) {
      CarouselDelegate delegate = new CarouselDelegate(context, new BinderRegistry(binderFactory));
      return delegate;
   }
}
