/*
 * Paints a white rectangle plus four circles, each with a radius of half the view's height,
 * centred on the ends of the top and bottom edges. It then punches a row of oval holes through the
 * middle with a DST_OUT paint, which keeps the white only where the oval bitmap is transparent.
 * onSizeChanged derives the cap radius, tile count, tile size and oval bitmap, and onDraw reads
 * all of them, so a layout pass must come before the first draw.
 */
package pl.brilevio.brilevio.view.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleMaskView extends View {

    private Bitmap dotBitmap;
    private Paint fillPaint;
    private final float baseTileWidth = dpToPx(10);
    private float tileWidth = baseTileWidth;
    /**
     * Computed once from the base width and not updated when tileWidth is widened, so at density 3
     * the ovals stay 20 px high.
     */
    private float tileHeight = tileWidth * 2 / 3;
    private int radius;
    private Paint maskPaint;
    private RectF bounds;
    private int tileCount;

    public CircleMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // Drawing in a software layer keeps the DST_OUT erasing within this view's own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
    }

    protected float dpToPx(final float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawRect(bounds, fillPaint);
        canvas.drawCircle(radius, 0f, radius, fillPaint);
        canvas.drawCircle(getWidth() - radius, 0f, radius, fillPaint);
        canvas.drawCircle(radius, getHeight(), radius, fillPaint);
        canvas.drawCircle(getWidth() - radius, getHeight(), radius, fillPaint);

        // Top of each tile, centring it vertically: a 60 px tall view with 20 px tiles puts it at
        // 20.
        int height = (int) ((getHeight() - tileHeight) / 2);
        // Shifts the origin past the left cap, so tile 0 starts where the straight part begins.
        canvas.translate(radius, 0);

        for (int i = 0; i < tileCount; i++) {
            canvas.drawBitmap(dotBitmap, tileWidth * i, height, maskPaint);
        }
        canvas.save();
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        radius = yNew / 2;
        int width = xNew - radius * 2;
        tileCount = (int) (width / baseTileWidth);
        // Widens tiles so they fill the straight part: at density 3 (30 px tiles) a 250 px span
        // gives 8 tiles of 250 / 8 = 31 px. Each size change starts again from the base width.
        tileWidth = tileCount > 0 ? (int) (width / tileCount) : baseTileWidth;
        // The bitmap starts transparent and the oval is drawn with a default opaque paint, since
        // only its alpha matters to DST_OUT.
        dotBitmap = Bitmap.createBitmap((int) tileWidth, (int) tileHeight, Bitmap.Config.ARGB_8888);
        Canvas drawCanvas = new Canvas(dotBitmap);
        drawCanvas.drawOval(new RectF(0, 0, tileWidth, tileHeight), new Paint(Paint.ANTI_ALIAS_FLAG));
        bounds = new RectF(radius, 0, getWidth() - radius, yNew);
    }
}
