/*
 * Leaflet carousel. Leaflets are loaded through LeafletLoader and shown in a LeafletAdapter wired
 * to the leaflet listener. The header title set by the base class is replaced with a
 * leaflet-specific one. The header's right text opens the popular leaflets screen, which is
 * started with only the context, not the loaded list.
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
import app.list.loader.LeafletLoader;
import pl.brilevio.brilevio.activity.popular.leaflets.PopularLeafletsActivity;
import pl.brilevio.brilevio.model.data.Location;
import params.LoadParams;

public class LeafletListPresenter extends BaseListPresenter {
   private CompositeListener leafletSource;

   public LeafletListPresenter(Context context, LeafletItem item, RecyclerView.RecycledViewPool pool, CompositeListener leafletSource, ItemClickListener itemClickListener) {
      super(context, item, pool, itemClickListener);
      this.leafletSource = leafletSource;
   }

   public void bindItems(CarouselViewHolder holder, Object items) {
      // Items arrive untyped and are cast, so a non-List value throws ClassCastException.
      this.bindContent(holder, (List)items);
   }

   public void bindContent(CarouselViewHolder holder, List items) {
      super.bindContent(holder, items);
      // Overwrites the title set by the base call. The second text matches the one the base
      // already set.
      holder.infoView.setTexts(this.getContext().getString(R.string.leaflet_list_presenter_text), this.getContext().getString(R.string.base_list_presenter_text_2));
      holder.infoView.setOnRightTextViewClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            PopularLeafletsActivity.start(LeafletListPresenter.this.getContext());
         }
      });
   }

   public RecyclerView.Adapter createAdapter(List items) {
      // The adapter gets a copy of the list, so later changes to the bound list do not reach it.
      return new LeafletAdapter(this.getContext(), new ArrayList(items), this.leafletSource);
   }

   protected AbstractItemLoader createTask(ConnectionContext context, LoadParams params, Location location, int limit) {
      // The params argument is not used. A new LoadParams(false) is built, and this presenter
      // serves as the loader's context.
      return new LeafletLoader(this, new LoadParams(false), location, limit);
   }
}
