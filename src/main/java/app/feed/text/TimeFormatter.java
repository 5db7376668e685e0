package app.feed.text;

import android.content.Context;
import android.widget.TextView;

import pl.brilevio.brilevio.R;
import views.ViewUtils;

/**
 * Texts for the time until something starts, in whole days (prize cards).
 */
public class TimeFormatter {

    /** "Today" for 0 or less, else "in N days". */
    public String format(Context context, int days) {
        if (days <= 0) {
            return context.getString(R.string.feed_starts_today);
        }
        return context.getResources().getQuantityString(R.plurals.feed_starts_in_days, days, days);
    }

    /** Shows the text, or hides the view when there is none. */
    public void showText(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            ViewUtils.hide(view);
        } else {
            view.setText(text);
            ViewUtils.show(view);
        }
    }
}
