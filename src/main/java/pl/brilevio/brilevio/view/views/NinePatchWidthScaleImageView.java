/*
 * Sizes its drawable's bounds during measuring and reapplies them in onDraw before each draw. When
 * the content box is narrower than the drawable, or shorter and wider than it, the drawable takes
 * the full content width with its height in proportion, centred vertically by translating the
 * image matrix. Otherwise it fills the whole content box.
 */
package pl.brilevio.brilevio.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NinePatchWidthScaleImageView extends AppCompatImageView {

    private int drawHeight;
    private int drawWidth;
    private Matrix scaleMatrix;

    public NinePatchWidthScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMatrix();
    }

    private void initMatrix() {
        scaleMatrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawable().setBounds(0, 0, drawWidth, drawHeight);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int inWidth = MeasureSpec.getSize(widthMeasureSpec);
        int inHeight = MeasureSpec.getSize(heightMeasureSpec);
        inWidth -= getPaddingLeft();
        inWidth -= getPaddingRight();
        inHeight -= getPaddingTop();
        inHeight -= getPaddingBottom();
        Drawable drawable = getDrawable();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Example: a 300x100 content box with a 400x100 drawable gives 300 < 400, so the height is
        // 300*100/400 = 75 and the offset is (100 - 75) / 2 = 12 in integer maths. A drawable must
        // be set and must report a non-zero intrinsic width.
        if (((inHeight < intrinsicHeight) && (intrinsicWidth < inWidth)) || inWidth < intrinsicWidth) {
            drawWidth = inWidth;
            drawHeight = inWidth * intrinsicHeight / intrinsicWidth;
            int dY = (inHeight - drawHeight);
            dY /= 2;
            scaleMatrix.setTranslate(0, dY);
            setImageMatrix(scaleMatrix);
        } else {
            drawWidth = inWidth;
            drawHeight = inHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
