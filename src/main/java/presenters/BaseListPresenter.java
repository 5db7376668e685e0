/*
 * Shared carousel binder for lists fetched over the network. bindPlaceholder starts a
 * subclass-made loader for the cached city with a limit of 20, passing this presenter as the
 * connection context. Results come back through onSuccess2 or onError2. bindContent then sets the
 * holder's header padding and texts and installs a fresh decoration and the subclass adapter. When
 * a load returns an empty list or fails with error kind 4, the presenter's item is handed to the
 * click listener.
 */
package presenters;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.carousel.CarouselViewHolder;
import app.carousel.ItemClickListener;
import app.carousel.RetryCarouselBinder;
import nb.ConnectionContext;
import app.decoration.LinearEdgeDecoration;
import app.list.loader.AbstractItemLoader;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;
import params.LoadParams;
import util.ListUtils;

public abstract class BaseListPresenter extends RetryCarouselBinder {
   private ItemClickListener itemClickListener;

   public BaseListPresenter(Context context, Object item, RecyclerView.RecycledViewPool pool, ItemClickListener itemClickListener) {
      super(context, item, pool);
      this.itemClickListener = itemClickListener;
   }

   /**
    * Casts the untyped error, so anything other than a ConnectionException throws
    * ClassCastException.
    */
   public void onError2(Object error) {
      this.showError((ConnectionException)error);
   }

   public void onSuccess2(Object items) {
      this.onItemsLoaded((List)items);
   }

   public void showError(ConnectionException error) {
      super.showError(error);
      // Kind 4 takes the same listener path as an empty result, after the base class has shown the
      // error.
      if (error.getKind() == 4) {
         this.itemClickListener.onItemClick(this.getItem());
      }
   }

   public void bindPlaceholder(Object item) {
      Location location = new Location(DataStorage.getInstance(this.getContext()).getCachedCity());
      // The loader runs on AsyncTask's shared thread pool rather than the serial default, so loads
      // from several carousels can overlap.
      this.createTask(this, new LoadParams(false), location, 20).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
   }

   public void bindContent(CarouselViewHolder holder, List items) {
      int padding = this.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_base_list_presenter_2);
      View infoView = holder.infoView;
      // The top padding is the dimension and the bottom is twice it. Left and right padding are
      // kept.
      infoView.setPadding(infoView.getPaddingLeft(), padding, holder.infoView.getPaddingRight(), padding * 2);
      holder.infoView.setTexts(this.getContext().getString(R.string.base_list_presenter_text), this.getContext().getString(R.string.base_list_presenter_text_2));
      // Old decorations are removed first, so rebinding a recycled holder does not stack edge
      // spacing.
      holder.recyclerView.removeAllTrackedDecorations();
      holder.recyclerView.addItemDecoration(new LinearEdgeDecoration(this.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_base_list_presenter)));
      holder.recyclerView.setAdapter(this.createAdapter(items));
   }

   public abstract RecyclerView.Adapter createAdapter(List items);

   protected abstract AbstractItemLoader createTask(ConnectionContext context, LoadParams params, Location location, int limit);

   public void onItemsLoaded(List items) {
      // This calls the parent's onSuccess2, not this class's override, so it never loops back
      // into onItemsLoaded.
      super.onSuccess2(items);
      // This runs after the parent has handled the list, so an empty result is still passed up
      // before the listener is told.
      if (ListUtils.isEmpty(items)) {
         this.itemClickListener.onItemClick(this.getItem());
      }

   }
}
