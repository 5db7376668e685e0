/*
 * Creates one BrandListPresenter per carousel item. Each presenter gets the shared view pool and
 * the context, brand listener and click listener stored at construction. createBinder casts the
 * item to BrandItem, so any other item type throws ClassCastException.
 */
package presenters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.BinderFactory;
import app.carousel.CarouselBinder;
import app.carousel.ItemClickListener;
import app.listeners.CompositeListener;

public class BrandPresenterFactory implements BinderFactory {
   /**
    * Passed to each presenter as its BrandSuggestionListener.
    */
   private CompositeListener brandSource;
   /**
    * Receives a presenter's item when its load is empty or fails with kind 4.
    */
   private ItemClickListener listener;
   private Context context;

   public BrandPresenterFactory(Context context, CompositeListener brandSource, ItemClickListener listener) {
      this.brandSource = brandSource;
      this.listener = listener;
      this.context = context;
   }

   public CarouselBinder createBinder(Object item, RecyclerView.RecycledViewPool pool) {
      return this.createBrandPresenter((BrandItem)item, pool);
   }

   public CarouselBinder createBrandPresenter(BrandItem item, RecyclerView.RecycledViewPool pool) {
      return new BrandListPresenter(context, item, pool, brandSource, listener);
   }
}
