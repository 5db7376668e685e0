/*
 * Seek bar that remembers the drawable last passed to setThumb and hands it back through
 * getSeekBarThumb, which returns null until one is set.
 */
package pl.brilevio.brilevio.view.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ThumbSeekBar extends AppCompatSeekBar {

    private Drawable thumbDrawable;

    public ThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getSeekBarThumb() {
        return thumbDrawable;
    }

    @Override
    public void setThumb(final Drawable thumb) {
        super.setThumb(thumb);
        thumbDrawable = thumb;
    }
}
