/*
 * Caps its measured width and height at optional maxima read from XML attributes, then lets
 * FrameLayout measure its children within those limits.
 */
package pl.brilevio.brilevio.view;

import app.storage.migration.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BoundedFrameLayout extends FrameLayout {
    private final int maxHeight;
    private final int maxWidth;

    public BoundedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.attrIdSet032);
        // Index 1 of the styleable set holds the width cap and index 0 the height cap; the default
        // of 0 means no cap on that axis.
        this.maxWidth = obtainStyledAttributes.getDimensionPixelSize(1, 0);
        this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        obtainStyledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mW = MeasureSpec.getSize(widthMeasureSpec);
        int mH = MeasureSpec.getSize(heightMeasureSpec);
        // Only ever shrinks: the spec's size is replaced when a cap is set and smaller, and the
        // original mode is kept. For example, maxWidth 300 with an AT_MOST 500 spec becomes
        // AT_MOST 300, while an UNSPECIFIED spec of size 0 is left alone.
        if (this.maxWidth > 0 && this.maxWidth < mW) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        if (this.maxHeight > 0 && this.maxHeight < mH) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
