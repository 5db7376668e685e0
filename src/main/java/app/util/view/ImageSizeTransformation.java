/*
 * Picasso transformation that scales a bitmap so one side equals a fixed size while keeping the
 * aspect ratio, then caps the result at the source size times maxMultiplier. calculate does the
 * maths and transform applies it, returning the source unchanged when the size already matches.
 * byWidth fixes the output height and byHeight fixes the output width, as the mode-to-method
 * mapping shows.
 */
package app.util.view;

import app.util.Dimensions;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class ImageSizeTransformation implements Transformation {

    private int size;
    /**
     * 1 selects calculateByHeight and 2 selects calculateByWidth; any other value makes
     * calculateSize throw.
     */
    private int scaleMode;
    //upper bound for resize, relative to the source size
    private float maxMultiplier = 1000f;
    /**
     * Only positive values cap the result in clampSize, so -1 adds no cap.
     */
    private int maxWidth = -1;
    private int maxHeight = -1;

    private ImageSizeTransformation(int size, int scaleMode) {
        this(size, scaleMode, 1000f);
    }

    private ImageSizeTransformation(int size, int scaleMode, float maxMultiplier) {
        this.size = size;
        this.scaleMode = scaleMode;
        this.maxMultiplier = maxMultiplier;
    }

    /**
     * Scales both sides by the smaller of the two ratios so the result fits inside wX by wY:
     * 800x400 in a 400x1000 box uses ratio 0.5 and gives 400x200. The int casts truncate, so
     * inexact ratios can lose a pixel.
     */
    private Dimensions fitRatio(int width, int height, float wX, float wY) {
        final double scaleX = wX / width;
        final double scaleY = wY / height;
        final double ratio = Math.min(scaleX, scaleY);
        return new Dimensions((int) (width * ratio), (int) (height * ratio));
    }

    private Dimensions calculateSize(int width, int height) {
        if (scaleMode == 1) {
            return calculateByHeight(width, height);
        } else if (scaleMode == 2) {
            return calculateByWidth(width, height);
        }

        throw new IllegalArgumentException("Unknown scale mode!");
    }

    /**
     * Fixes the height to size and scales the width by the aspect ratio: size 300 and a 400x200
     * source give 600x300.
     */
    private Dimensions calculateByWidth(int width, int height) {
        double ratio = (double) width / height;
        int h = size;
        int w = (int) (size * ratio);
        return new Dimensions(w, h);
    }

    /**
     * Fixes the width to size: size 300 and a 400x200 source give 300x150.
     */
    private Dimensions calculateByHeight(int width, int height) {
        double ratio = (double) height / width;
        int w = size;
        int h = (int) (size * ratio);
        return new Dimensions(w, h);
    }

    public static ImageSizeTransformation byWidth(int width) {
        return new ImageSizeTransformation(width, 2);
    }

    public static ImageSizeTransformation byHeight(int height) {
        return new ImageSizeTransformation(height, 1);
    }

    private Dimensions clampSize(Dimensions size, final int width, final int height) {
        // The cap is the source size times maxMultiplier; with the default of 1000, a 400x200
        // source allows up to 400000x200000.
        float maxWidth = width * maxMultiplier;
        float maxHeight = height * maxMultiplier;
        if (this.maxWidth > 0 && maxWidth > this.maxWidth) {
            maxWidth = this.maxWidth;
        }
        if (this.maxHeight > 0 && maxHeight > this.maxHeight) {
            maxHeight = this.maxHeight;
        }
        // Only when a side exceeds the cap is the size shrunk in proportion to fit both limits.
        if (size.getWidth() > maxWidth || size.getHeight() > maxHeight) {
            return fitRatio(size.getWidth(), size.getHeight(), maxWidth, maxHeight);
        }

        return size;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Dimensions dimensions = calculate(source.getWidth(), source.getHeight());
        if (dimensions.getHeight() != source.getHeight() || dimensions.getWidth() != source.getWidth()) {
            // Passing false scales without bilinear filtering.
            final Bitmap scaled = Bitmap.createScaledBitmap(source, dimensions.getWidth(), dimensions.getHeight(), false);
            // createScaledBitmap may return the source itself, which must not be recycled while it
            // is being returned.
            if (scaled != source) {
                source.recycle();
            }
            return scaled;
        }
        return source;
    }

    @Override
    public String key() {
        // Mode, size and multiplier make up the cache key, so transformations that differ in any
        // of them are cached apart.
        return "ImageSizeCalculator" + this.scaleMode + "_" + this.size + "_" + this.maxMultiplier;
    }

    /**
     * Both the scaled size and the cap are computed from the original source dimensions.
     */
    public Dimensions calculate(final int width, final int height) {
        return clampSize(calculateSize(width, height), width, height);
    }

}
