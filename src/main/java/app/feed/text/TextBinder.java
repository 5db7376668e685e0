package app.feed.text;

import android.widget.TextView;

import java.util.Date;

import app.feed.model.FeedItem;
import common.DateFormatter;
import pl.brilevio.brilevio.R;
import views.ViewUtils;

/**
 * Fills a feed card's date line: "expired" for an ended item, else the date it is valid until;
 * the line is hidden when the item has no end date.
 */
public class TextBinder {

    public void bind(TextView view, FeedItem item) {
        if (view == null) {
            return;
        }
        if (item.isEnded()) {
            view.setText(R.string.item_expired);
            ViewUtils.show(view);
            return;
        }
        Date expiry = item.getExpiry();
        if (expiry == null) {
            ViewUtils.hide(view);
            return;
        }
        view.setText(view.getContext().getString(R.string.feed_valid_until, DateFormatter.format(expiry)));
        ViewUtils.show(view);
    }
}
