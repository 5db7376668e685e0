/*
 * Adapter delegate that shows a category item as a single image and reports taps. createViewHolder
 * inflates the same-ratio image layout. bindViewHolder casts to SingleImageHolder and
 * CategoryItem, loads the item's image through the shared ImageLoadTracker with an ImageRequest2,
 * and sets a click listener that passes the item to the ActionListener.
 */
package app.feed.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.feed4.SingleImageHolder;
import imagerequests.ImageRequest2;
import app.listeners.ActionListener;
import categories.CategoryItem;
import app.util.view.ImageLoadTracker;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;

public class ImageItemDelegate implements AdapterDelegate {

    private Context context;
    private ActionListener listener;

    public ImageItemDelegate(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The clicked view is accepted but not passed on; only the item reaches onAction.
     */
    private void notifyClick(CategoryItem item, View view) {
        listener.onAction(item);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindImage((SingleImageHolder) holder, position, (CategoryItem) item);
    }

    @Override
    public SingleImageHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.feed4_item_image_the_same_ratio, parent, false);
        return new SingleImageHolder(view);
    }

    public void bindImage(SingleImageHolder holder,int position, final CategoryItem item) {
        Image image = item.getImage();
        // The request targets the holder's imageView through the tracker singleton, and the item's
        // image is wrapped as returned.
        ImageLoadTracker.getInstance().load(holder.imageView, new ImageRequest2(image));
        holder.itemView.setOnClickListener(v -> notifyClick(item, v));
    }

}
