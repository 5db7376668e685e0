package delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feed.model.FeedItem;
import app.util.view.ImageLoadTracker;
import imagerequests.ImageRequest2;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;
import views.ViewUtils;

/**
 * Creates section cards and fills the fields every FeedItem has; the delegates add the click.
 */
class ItemCardBinder {
    private final LayoutInflater inflater;

    ItemCardBinder(Context context) {
        inflater = LayoutInflater.from(context);
    }

    ItemCardHolder create(ViewGroup parent) {
        return new ItemCardHolder(inflater.inflate(R.layout.item_section_card, parent, false));
    }

    /**
     * A missing picture leaves the card's background colour; a blank line is hidden.
     */
    void bind(ItemCardHolder holder, FeedItem item) {
        Image image = item.getMainImage();
        holder.imageView.setImageDrawable(null);
        if (image != null) {
            ImageLoadTracker.getInstance().load(holder.imageView, new ImageRequest2(image));
        }
        bindText(holder.titleView, item.getTitle());
        bindText(holder.subtitleView, item.getSubtitle());
    }

    private void bindText(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            ViewUtils.hide(view);
        } else {
            view.setText(text);
            ViewUtils.show(view);
        }
    }
}
