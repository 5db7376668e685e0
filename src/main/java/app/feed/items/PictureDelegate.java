/*
 * Adapter delegate that displays a gallery picture in the same-ratio image layout and reports
 * taps. bindPicture asks the item for an int using the image view's context and loads it with
 * Picasso into the holder's FixedRatioImageView. When the card is clicked, the item is sent to the
 * EventListener.
 */
package app.feed.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.adapter.AdapterDelegate;
import app.feed4.SingleImageHolder;
import app.listeners.EventListener;
import gallery.PictureItem;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.FixedRatioImageView;

public class PictureDelegate implements AdapterDelegate {

    private Context context;
    private EventListener listener;

    public PictureDelegate(Context context, EventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindPicture((SingleImageHolder) holder, position, (PictureItem) item);
    }

    @Override
    public SingleImageHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.feed4_item_image_the_same_ratio, parent, false);
        return new SingleImageHolder(view);
    }

    public void bindPicture(SingleImageHolder holder, int position, final PictureItem item) {
        FixedRatioImageView imageView = holder.imageView;
        Context context = imageView.getContext();
        // The int from resolveSize goes to Picasso's load(int) overload, which takes a drawable
        // resource id.
        int imageSize = item.resolveSize(context);
        Picasso picasso = Picasso.get();
        // The load runs at high priority with no placeholder. fit with centerInside makes Picasso
        // wait for the view's measured size, then scale the whole image to fit inside it while
        // keeping its aspect ratio.
        picasso.load(imageSize)
                .priority(Picasso.Priority.HIGH)
                .placeholder(null)
                .fit()
                .centerInside()
                .into(imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEvent(item);
            }
        });
    }

}
