/*
 * Offer carousel. Offers are loaded through QponLoader and displayed with the same LeafletAdapter
 * used for leaflets, wired to the offer listener. The header title set by the base class is
 * replaced with an offer-specific one. The header's right text opens the popular offers screen
 * with only the context.
 */
package presenters;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.carousel.CarouselViewHolder;
import app.carousel.ItemClickListener;
import nb.ConnectionContext;
import leaflets.LeafletAdapter;
import app.listeners.CompositeListener;
import app.list.loader.AbstractItemLoader;
import app.list.loader.QponLoader;
import pl.brilevio.brilevio.activity.popular.offers.PopularOffersActivity;
import pl.brilevio.brilevio.model.data.Location;
import params.LoadParams;

public class OfferListPresenter extends BaseListPresenter {
   private CompositeListener offerSource;

   public OfferListPresenter(Context context, OfferItem item, RecyclerView.RecycledViewPool pool, CompositeListener offerSource, ItemClickListener itemClickListener) {
      super(context, item, pool, itemClickListener);
      this.offerSource = offerSource;
   }

   public void bindItems(CarouselViewHolder holder, Object items) {
      // Items arrive untyped and are cast, so a non-List value throws ClassCastException.
      this.bindContent(holder, (List)items);
   }

   public void bindContent(CarouselViewHolder holder, List items) {
      super.bindContent(holder, items);
      // Overwrites the title set by the base call. The second text matches the base's.
      holder.infoView.setTexts(this.getContext().getString(R.string.offer_list_presenter_text), this.getContext().getString(R.string.base_list_presenter_text_2));
      holder.infoView.setOnRightTextViewClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            PopularOffersActivity.start(OfferListPresenter.this.getContext());
         }
      });
   }

   public RecyclerView.Adapter createAdapter(List items) {
      // The adapter gets a copy of the list. Clicks inside it go to the offer listener.
      return new LeafletAdapter(this.getContext(), new ArrayList(items), this.offerSource);
   }

   protected AbstractItemLoader createTask(ConnectionContext context, LoadParams params, Location location, int limit) {
      // The params argument is not used. A new LoadParams(false) is built, and this presenter
      // serves as the loader's context.
      return new QponLoader(this, new LoadParams(false), location, limit);
   }
}
