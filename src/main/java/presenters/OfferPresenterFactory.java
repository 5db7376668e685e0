/*
 * Creates one OfferListPresenter per carousel item. Each presenter gets the shared pool and the
 * context, offer listener and click listener stored at construction. createBinder casts the item
 * to OfferItem, so any other item type throws ClassCastException.
 */
package presenters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.BinderFactory;
import app.carousel.CarouselBinder;
import app.carousel.ItemClickListener;
import app.listeners.CompositeListener;

public class OfferPresenterFactory implements BinderFactory {
   /**
    * Handed to each presenter and passed on to its adapter.
    */
   private CompositeListener offerSource;
   /**
    * Receives a presenter's item when its load is empty or fails with kind 4.
    */
   private ItemClickListener listener;
   private Context context;

   public OfferPresenterFactory(Context context, CompositeListener offerSource, ItemClickListener listener) {
      this.offerSource = offerSource;
      this.listener = listener;
      this.context = context;
   }

   public CarouselBinder createBinder(Object item, RecyclerView.RecycledViewPool pool) {
      return this.createOfferPresenter((OfferItem)item, pool);
   }

   public CarouselBinder createOfferPresenter(OfferItem item, RecyclerView.RecycledViewPool pool) {
      return new OfferListPresenter(context, item, pool, offerSource, listener);
   }
}
