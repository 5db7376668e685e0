/*
 * Decides whether a feed item has expired and supplies the matching fade level, greyscale filter
 * and toast.
 */
package app.feed.items;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.Toast;

import app.feed.model.FeedItem;

import pl.brilevio.brilevio.R;

public class ExpiredItemStyler {

    /**
     * Built once per styler and shared by every expired card. Saturation 0 renders the image in
     * greyscale.
     */
    private ColorMatrixColorFilter saturationFilter = createSaturationFilter();

    private ColorMatrixColorFilter createSaturationFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    public boolean isExpired(FeedItem item) {
        long now = System.currentTimeMillis();
        // A null expiry never counts as expired. Otherwise the item is expired when its expiry
        // time is strictly before the current clock time.
        return item.getExpiry() != null && item.getExpiry().getTime() < now;
    }

    public float getAlpha(boolean expired) {
        return expired ? 0.4f : 1f;
    }

    public ColorMatrixColorFilter getFilter(boolean expired) {
        return expired ? saturationFilter : null;
    }

    public void showExpiredToast(Context context) {
        Toast.makeText(context, R.string.item_expired, Toast.LENGTH_SHORT).show();
    }

}
