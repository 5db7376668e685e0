/*
 * Builds the like-count label for a category item from Android plural resources.
 */
package app.feed.items;

import android.content.Context;
import android.content.res.Resources;

import items.CategoryRequest;

import pl.brilevio.brilevio.R;

public class LikesTextFormatter {

    private Resources resources;

    public LikesTextFormatter(Context context) {
        resources = context.getResources();
    }

    /**
     * Leaflet wording is used whenever leaflet likes are positive. Qpon wording is used only when
     * leaflet likes are not positive and qpon likes are. In every other case, leaflet wording is
     * the fallback.
     */
    private int getPluralResId(CategoryRequest item) {
        if (item.getLeafletLikes() > 0) {
            return R.plurals.feed_leaflet_likes;
        } else if (item.getQponLikes() > 0) {
            return R.plurals.feed_qpon_likes;
        } else {
            return R.plurals.feed_leaflet_likes;
        }
    }

    public String formatLikes(CategoryRequest item) {
        int count = item.getLikes();
        int resId = getPluralResId(item);
        // The total from getLikes picks the plural form and is also the format argument. Example:
        // leaflet 0, qpon 3 and total 3 give the qpon plural for 3.
        return resources.getQuantityString(resId, count, count);
    }

}
