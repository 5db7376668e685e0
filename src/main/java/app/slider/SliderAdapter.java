/*
 * Shows a fixed copy of the slide list, one ImageView per slide built in code and filled by
 * Picasso; taps reach whatever listener is set at the moment of the click.
 */
package app.slider;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.context.SliderItem;

/**
 * The home feed's slider: one full-width picture per SliderItem. A tap reports the item to the
 * click listener, which opens its deep link.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SlideHolder> {

    public interface OnSlideClickListener {
        void onSlideClick(SliderItem item);
    }

    private final List<SliderItem> items;
    /**
     * Optional and may be set after binding: each click reads this field when it happens, and with
     * none set a tap does nothing.
     */
    private OnSlideClickListener clickListener;

    /**
     * A null list shows no slides.
     */
    public SliderAdapter(List<SliderItem> items) {
        // Copied, so later changes to the caller's list don't change what is shown or the item
        // count.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<SliderItem>();
    }

    public void setOnSlideClickListener(OnSlideClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SliderItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each slide fills the list's whole width and height.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SlideHolder(image);
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        final SliderItem item = items.get(position);
        // A slide with no image object, or with a null or empty URL, shows no picture.
        String url = item.getImage() != null ? item.getImage().getUrl() : null;
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(Uri.parse(url)).into(holder.image);
        } else {
            // Cancels any load still pending for a recycled holder, so an older slide's picture
            // can't arrive after the view was cleared.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        // Set again on each bind so a recycled view reports the slide now bound at its position,
        // not the one it showed before.
        holder.image.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSlideClick(item);
            }
        });
    }

    static class SlideHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        SlideHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
