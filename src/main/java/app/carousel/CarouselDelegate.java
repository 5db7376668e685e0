/*
 * Adapter delegate for carousel rows. createHolder inflates the carousel layout at a fixed pixel
 * height. bind goes to the BinderRegistry, which detaches the holder from all binders and then
 * attaches it to its item's binder. rebind only detaches.
 */
package app.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.AdapterDelegate;
import adapters.ViewBinder;
import pl.brilevio.brilevio.R;

public class CarouselDelegate implements AdapterDelegate, ViewBinder {

    private LayoutInflater inflater;
    private BinderRegistry binderRegistry;
    /**
     * Read only in createHolder, so setItemHeight affects only holders created after the call.
     */
    private int itemHeight;

    public CarouselDelegate(Context context, BinderRegistry binderRegistry) {
        inflater = LayoutInflater.from(context);
        this.binderRegistry = binderRegistry;
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.carousel_item_height);
    }

    @Override
    public void rebind(RecyclerView.ViewHolder holder, Integer model) {
        // The model argument is not used; the call only detaches the holder from every binder in
        // the registry.
        rebindAll((CarouselViewHolder) holder, model);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        bindItem((CarouselViewHolder) viewHolder, position, item);
    }

    @Override
    public CarouselViewHolder createHolder(ViewGroup parent) {
        CarouselViewHolder holder = new CarouselViewHolder(inflater.inflate(R.layout.view_carousel, parent, false));
        // Replaces the height from the layout so each carousel type can have its own row height.
        holder.itemView.getLayoutParams().height = itemHeight;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Carousels span the full width in staggered grids
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            lp.setFullSpan(true);
        }
        return holder;
    }

    public void rebindAll(CarouselViewHolder holder, Integer model) {
        binderRegistry.rebindAll(holder);
    }

    public void bindItem(CarouselViewHolder holder, int position, Object item) {
        // position is not used; the item alone selects the binder.
        binderRegistry.bind(item, holder);
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

}
