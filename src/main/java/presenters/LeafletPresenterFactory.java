/*
 * Creates one LeafletListPresenter per carousel item. Each presenter gets the shared pool and the
 * context, leaflet listener and click listener stored at construction. createBinder casts the item
 * to LeafletItem, so any other item type throws ClassCastException.
 */
package presenters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.BinderFactory;
import app.carousel.CarouselBinder;
import app.carousel.ItemClickListener;
import app.listeners.CompositeListener;

public class LeafletPresenterFactory implements BinderFactory {
   /**
    * Handed to each presenter and passed on to its LeafletAdapter.
    */
   private CompositeListener leafletSource;
   /**
    * Receives a presenter's item when its load is empty or fails with kind 4.
    */
   private ItemClickListener listener;
   private Context context;

   public LeafletPresenterFactory(Context context, CompositeListener leafletSource, ItemClickListener listener) {
      this.leafletSource = leafletSource;
      this.listener = listener;
      this.context = context;
   }

   public CarouselBinder createBinder(Object item, RecyclerView.RecycledViewPool pool) {
      return this.createLeafletPresenter((LeafletItem)item, pool);
   }

   public CarouselBinder createLeafletPresenter(LeafletItem item, RecyclerView.RecycledViewPool pool) {
      return new LeafletListPresenter(context, item, pool, leafletSource, listener);
   }
}
