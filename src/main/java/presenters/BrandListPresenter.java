/*
 * Brand carousel. Brands are loaded through BrandLoader and shown in a BrandSuggestionAdapter. The
 * header title set by the base class is replaced with a brand-specific one. A suggestion click
 * goes to the suggestion listener. The header's right text and the adapter's show-all action both
 * open the favourite brands screen with the list bound at that time.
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
import app.favorites.FavoritesViewContract;
import app.listeners.BrandSuggestionListener;
import app.list.loader.AbstractItemLoader;
import app.list.loader.BrandLoader;
import pl.brilevio.brilevio.activity.favorites.brands.FavoriteBrandsActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Location;
import params.LoadParams;
import app.search.adapter.BrandSuggestionAdapter;

public class BrandListPresenter extends BaseListPresenter {
   private BrandSuggestionListener suggestionListener;

   public BrandListPresenter(Context context, BrandItem item, RecyclerView.RecycledViewPool pool, BrandSuggestionListener suggestionListener, ItemClickListener itemClickListener) {
      super(context, item, pool, itemClickListener);
      this.suggestionListener = suggestionListener;
   }

   private void openFavoriteBrands(List brands) {
      FavoriteBrandsActivity.start(this.getContext(), brands, 1);
   }

   /**
    * Items arrive untyped from the carousel and are cast, so a non-List value throws
    * ClassCastException.
    */
   public void bindItems(CarouselViewHolder holder, Object items) {
      this.bindContent(holder, (List)items);
   }

   public void bindContent(CarouselViewHolder holder, final List items) {
      // The base call sets padding, decoration and adapter first. The texts it sets are then
      // overwritten on the next line.
      super.bindContent(holder, items);
      holder.infoView.setTexts(this.getContext().getString(R.string.brand_list_presenter_text), this.getContext().getString(R.string.base_list_presenter_text_2));
      holder.infoView.setOnRightTextViewClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // The listener captures the list passed to this bind, so a click opens the screen with
            // exactly those brands.
            BrandListPresenter.this.openFavoriteBrands(items);
         }
      });
   }

   public RecyclerView.Adapter createAdapter(final List items) {
      // The adapter gets its own copy, so later changes to the bound list do not alter what it
      // shows.
      return new BrandSuggestionAdapter(this.getContext(), new ArrayList(items), new FavoritesViewContract() {
         public void onBrandSuggestionClick(View view, BrandSuggestion suggestion) {
            BrandListPresenter.this.suggestionListener.onBrandSuggestionClick(view, suggestion);
         }

         public void onShowAllClick() {
            // Show-all opens the same screen as the header's right text, with the same captured
            // list.
            BrandListPresenter.this.openFavoriteBrands(items);
         }
      }, 0);
   }

   protected AbstractItemLoader createTask(ConnectionContext context, LoadParams params, Location location, int limit) {
      // The params argument is not used. A new LoadParams(false) is built, and this presenter
      // serves as the loader's context.
      return new BrandLoader(this, new LoadParams(false), location, limit);
   }
}
