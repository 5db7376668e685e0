/*
 * Shows the drawable as a circle with an optional border and drop shadow. When the drawable
 * changes, it is rendered into a view-sized bitmap, shrunk to fit and centred inside the padding
 * taken by border and shadow. That bitmap becomes a clamped shader scaled to the view's smaller
 * side. Each draw then paints three concentric circles: border (carrying any shadow), a white
 * background, and the shader-filled image. Border and shadow settings come from styled attributes
 * at construction and from the public setters.
 */
package com.mikhaellopez.circularimageview;

import res.CircularImageViewStyleable;

import views.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircularImageViewWithCenterInside extends AppCompatImageView {

    /**
     * Default scale type.
     */
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    /**
     * Only stored and returned; the drawable is always fitted inside the circle regardless of this
     * value.
     */
    private ScaleType scaleType = DEFAULT_SCALE_TYPE;
    /**
     * Default shadow color.
     */
    private int shadowColor = Color.BLACK;

    /*-********************************************
     * Variables
     **********************************************/
    private Paint bitmapPaint;
    private Paint borderPaint;
    private Paint backgroundPaint;
    /**
     * Smaller of width and height, used as the circle diameter and the shader's target size; zero
     * until the first size change or draw.
     */
    private int viewSize;
    private Bitmap cachedBitmap;
    private float shadowRadius;
    private float borderWidth;
    /**
     * Compared by identity to decide whether the cached bitmap must be rebuilt.
     */
    private Drawable lastDrawable;

    /*-********************************************
     * Constructors
     **********************************************/
    public CircularImageViewWithCenterInside(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageViewWithCenterInside(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /*-********************************************
     * Privates method
     **********************************************/
    private void applyShadow(float shadowRadius, int shadowColor) {
        this.shadowRadius = shadowRadius;
        this.shadowColor = shadowColor;
        // Renders the view in software so the shadow layer on the border paint is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
        // The shadow falls straight down by half its radius, with no horizontal offset.
        this.borderPaint.setShadowLayer(this.shadowRadius, 0.0f, this.shadowRadius / 2.0f, this.shadowColor);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size give no bitmap, so onDraw draws nothing for them.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return null;
        }

        try {
            // The bitmap is the view's size, not the drawable's, so the drawable can be placed
            // with padding inside it.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Apply shadow or border so that the drawable is centered within the circle.
            float paddingRadius = shadowRadius * 1.5f + borderWidth;
            // With shadow radius 8 and border 4 the padding is 16, so a 100 px view leaves 68 px
            // each way.
            float availableWidth = getWidth() - 2 * paddingRadius;
            float availableHeight = getHeight() - 2 * paddingRadius;

            // Scale drawable to fit inside the new circle size.
            float scale = 1.0f;
            if (drawableWidth > availableWidth || drawableHeight > availableHeight) {
                // Only shrinks, never enlarges; a 136x68 drawable in 68x68 gets scale 0.5, becomes
                // 68x34, and is placed at left 16, top 16 + 17 = 33.
                scale = Math.min(availableWidth / drawableWidth, availableHeight / drawableHeight);
            }

            // Center it in the circle.
            float left = paddingRadius + Math.round((availableWidth - drawableWidth * scale) * 0.5f);
            float top = paddingRadius + Math.round((availableHeight - drawableHeight * scale) * 0.5f);

            // Draw the drawable into the new canvas.
            drawable.setBounds((int)left, (int)top, (int)(left + drawableWidth * scale), (int)(top + drawableHeight * scale));
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            getClass().toString();
            return null;
        }
    }

    /**
     * Initializes the paints and reads the styled attributes.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0xFFFFFFFF);

        // Indices as used below: 0 border on (default true), 1 border colour, 2 border width, 3
        // shadow on (default false), 4 shadow colour, 5 shadow radius in dp.
        TypedArray attributes = context.obtainStyledAttributes(attrs, CircularImageViewStyleable.attrs, defStyle, 0);

        final boolean drawBorder = attributes.getBoolean(0, true);
        if (drawBorder) {
            final float density = getContext().getResources().getDisplayMetrics().density;
            // Default border width is 4 dp, converted to pixels through the screen density.
            final float borderWidth = attributes.getDimension(2, density * 4.0F);
            setBorderWidth(borderWidth);
            setBorderColor(attributes.getColor(1, Color.WHITE));
        }

        final boolean drawShadow = attributes.getBoolean(3, false);
        if (drawShadow) {
            shadowRadius = 8.0f;
            // The shadow radius attribute is a dp float converted to pixels; the colour defaults
            // to the current shadow colour.
            applyShadow(ViewUtils.dpToPx(context, attributes.getFloat(5, 8.0f)), attributes.getColor(4, this.shadowColor));
        }

        attributes.recycle();
    }

    private void refreshBitmap() {
        Drawable currentDrawable = getDrawable();
        // Only a different Drawable object triggers a rebuild; a change in size, border or shadow
        // alone keeps the old bitmap.
        if (lastDrawable == currentDrawable) {
            return;
        }

        lastDrawable = currentDrawable;
        cachedBitmap = drawableToBitmap(lastDrawable);
        updateShader();
    }

    private int computeHeight(int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both EXACTLY and AT_MOST take the full offered size; UNSPECIFIED falls back to viewSize.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = viewSize;
        }

        // Height gets 2 extra pixels that width does not; with viewSize still zero an unspecified
        // height measures 2.
        return result +2;
    }

    private int computeWidth(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = viewSize;
        }

        return result;
    }

    private void updateShader() {
        Bitmap drawableCachedBitmap = cachedBitmap;
        if (drawableCachedBitmap == null) {
            return;
        }

        BitmapShader shader = new BitmapShader(drawableCachedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Scales each axis separately onto the viewSize square; for a 100x80 bitmap with viewSize
        // 80 this gives 0.8 horizontally and 1.0 vertically.
        float scale = (float) viewSize / (float) drawableCachedBitmap.getWidth();
        float scaleHeight = (float) viewSize / (float) drawableCachedBitmap.getHeight();
        matrix.setScale(scale, scaleHeight);
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);
    }

    /*-********************************************
     * Overridden methods
     **********************************************/

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshBitmap();

        if (cachedBitmap == null) {
            return;
        }

        if (!isInEditMode()) {
            // Outside edit mode the canvas size replaces the value from onSizeChanged on every
            // draw.
            viewSize = canvas.getWidth();
            if (canvas.getHeight() < viewSize)
                viewSize = canvas.getHeight();
        }

        // Truncated and halved in integers: viewSize 100 with border 4 gives 92 / 2 = 46, centre
        // at 50.
        float radius = (int)(viewSize - (borderWidth * 2f)) / 2;

        // Draw shadow border.
        float shadowOffset = shadowRadius + shadowRadius / 2;
        // Filled with the border paint; in the example outer radius 50 - 12 = 38 and inner 34,
        // leaving a ring as wide as the border.
        canvas.drawCircle(radius + borderWidth, radius + borderWidth, radius + borderWidth - shadowOffset, borderPaint);

        // Draw background circle.
        canvas.drawCircle(radius + borderWidth, radius + borderWidth, radius - shadowOffset, backgroundPaint);

        // Draw bitmap.
        canvas.drawCircle(radius + borderWidth, radius + borderWidth, radius - shadowOffset, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = computeWidth(widthMeasureSpec);
        int height = computeHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        super.onSizeChanged(width, height, oldwidth, oldheight);
        viewSize = width;

        if (height < width)
            viewSize = height;

        // Only the shader's scale follows the new size; the bitmap itself is not re-rendered.
        if (cachedBitmap != null)
            updateShader();
    }

    /*-********************************************
     * Publics method
     **********************************************/
    public void setBackgroundCircleColor(int color) {
        if (backgroundPaint != null)
            backgroundPaint.setColor(color);
        // Redraws even if the paint is not yet created, leaving the colour unchanged.
        invalidate();
    }

    public void setBorderColor(int color) {
        if (borderPaint != null)
            borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        // Affects circle sizes on the next draw, but the bitmap padding only when the drawable
        // changes.
        this.borderWidth = borderWidth;
        requestLayout();
        invalidate();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        this.scaleType = scaleType;
    }

    public void setShadowColor(int shadowColor) {
        // Reapplies the shadow with the current radius and the new colour.
        applyShadow(shadowRadius, shadowColor);
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        // The new radius changes circle sizes immediately, while the bitmap padding follows only
        // on the next drawable change.
        applyShadow(shadowRadius, shadowColor);
        invalidate();
    }
}
