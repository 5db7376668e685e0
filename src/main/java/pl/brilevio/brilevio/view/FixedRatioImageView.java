/*
 * Sizes an image view from the width it is offered and a width/height aspect ratio, clamping the
 * height between a minimum and a maximum and adding an extra vertical offset. The limits come from
 * XML attributes or the setters, and onMeasure applies them on every measure pass.
 */
package pl.brilevio.brilevio.view;

import app.storage.migration.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FixedRatioImageView extends AppCompatImageView {
    protected float aspectRatio = 1.0f;
    private int minimumHeight = 0;
    private int maximumHeight = Integer.MAX_VALUE;
    private int verticalOffset = 0;

    public FixedRatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.attrIdSet061, 0, 0);
        try {
            // Indices 1, 2 and 0 of the styleable set hold the max height, min height and offset;
            // attributes left out keep the no-limit defaults.
            this.maximumHeight = obtainStyledAttributes.getDimensionPixelSize(1, Integer.MAX_VALUE);
            this.minimumHeight = obtainStyledAttributes.getDimensionPixelSize(2, 0);
            this.verticalOffset = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public void setAspectRatioFromSize(int aspectRatioNominator, int aspectRatioDenominator) {
        // Float division, so 16 and 9 give about 1.78; requestLayout makes the new ratio take
        // effect, which the plain setters below do not do themselves.
        setAspectRatio(((float) aspectRatioNominator) / ((float) aspectRatioDenominator));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. Example: width 400 and ratio 2 give a height of 200; with
        // maximumHeight 150 the height clamps to 150 and the width is recomputed as 300, so a
        // clamped height also narrows the view.
        int h = Math.max(Math.min((int) (((float) width) / this.aspectRatio), this.maximumHeight), this.minimumHeight);
        setMeasuredDimension((int) (((float) h) * this.aspectRatio), h + this.verticalOffset);
    }

    public void setAspectRatio(float f) {
        this.aspectRatio = f;
    }

    public void setMaximumHeight(int i) {
        this.maximumHeight = i;
    }

    @Override
    public void setMinimumHeight(int i) {
        this.minimumHeight = i;
    }
}
