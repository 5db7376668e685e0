/*
 * Picasso transformation that centres the source on a square canvas filled with a background
 * colour, with the image inset by a padding scaled to each side.
 */
package app.util.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

public class CircleImageTransformation implements Transformation {

    private int color;
    private float padding; //border padding

    public CircleImageTransformation(int color, float padding) {
        this.color = color;
        this.padding = padding;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        // The square takes the longer side, and the offsets centre the shorter one: a 200x100
        // source gives a 200 square with topCropOffset 50.
        int diameter = Math.max(source.getWidth(), source.getHeight());
        final int leftCropOffset = (diameter - source.getWidth()) / 2;
        final int topCropOffset = (diameter - source.getHeight()) / 2;
        // Padding is scaled by each side's share of the diameter: with padding 10, a 200x100
        // source gets paddingX 10 and paddingY 5, so rect is (10,5)-(190,95), drawn at
        // (10,55)-(190,145) after the translate.
        final float paddingX = ((float) source.getWidth() / (float) diameter) * padding;
        final float paddingY = ((float) source.getHeight() / (float) diameter) * padding;
        final RectF rect = new RectF(paddingX, paddingY, source.getWidth() - paddingX, source.getHeight() - paddingY);
        final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap output = Bitmap.createBitmap(diameter, diameter,
                source.getConfig());
        Canvas canvas = new Canvas(output);

        canvas.drawColor(color);
        canvas.translate(leftCropOffset, topCropOffset);
        canvas.drawBitmap(source, null, rect, shapePaint);
        // The source is recycled because a new bitmap is returned in its place.
        source.recycle();

        return output;
    }

    @Override
    public String key() {
        // The key must change with every parameter for Picasso's cache. Padding is kept whole, so
        // 2.3 and 2.7 give different keys.
        return "circleImageTransformation, color:" +color+", padding:" + padding;
    }
}
