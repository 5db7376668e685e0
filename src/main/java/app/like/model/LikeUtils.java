/*
 * Static helpers for like icons: number clamping and range mapping, dp to pixel conversion,
 * rasterizing drawables into bitmaps and building the fixed list of icon styles.
 */
package app.like.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

public abstract class LikeUtils {

    public static double clamp(double value, double min, double max) {
        // Example: clamp(1.5, 0, 1) gives 1 and clamp(-2, 0, 1) gives 0; if min exceeds max the
        // result is max.
        return Math.min(Math.max(value, min), max);
    }

    public static float dpToPx(Context context, float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times display density; for
        // example 10 dp at density 2 gives 20 px.
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap at its own size; width and height are ignored in
            // this branch.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // VectorDrawableCompat does not extend the framework VectorDrawable, so it needs its own
        // branch.
        if (drawable instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) {
            return customDrawableToBitmap((androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) drawable, width, height);
        }
        if (drawable instanceof VectorDrawable) {
            return vectorDrawableToBitmap((VectorDrawable) drawable, width, height);
        }
        throw new IllegalArgumentException("Unsupported drawable type");
    }

    private static Bitmap vectorDrawableToBitmap(VectorDrawable vectorDrawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap customDrawableToBitmap(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat customDrawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        customDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        customDrawable.draw(canvas);
        return bitmap;
    }

    public static List createIcons() {
        ArrayList icons = new ArrayList();
        // List order is Heart, Star, Thumb, which differs from the enum's declaration order.
        icons.add(new LikeIcon(pl.brilevio.brilevio.R.drawable.heart_off, pl.brilevio.brilevio.R.drawable.heart_on, LikeType.Heart));
        icons.add(new LikeIcon(pl.brilevio.brilevio.R.drawable.star_off, pl.brilevio.brilevio.R.drawable.star_on, LikeType.Star));
        icons.add(new LikeIcon(pl.brilevio.brilevio.R.drawable.thumb_off, pl.brilevio.brilevio.R.drawable.thumb_on, LikeType.Thumb));
        return icons;
    }

    // Linearly maps value from [fromMin, fromMax] onto [toMin, toMax].
    public static double mapRange(double value, double fromMin, double fromMax, double toMin, double toMax) {
        // Example: 5 mapped from [0, 10] onto [100, 200] gives 0.5 * 100 + 100 = 150; equal
        // fromMin and fromMax divide by zero and yield infinity or NaN.
        return ((value - fromMin) / (fromMax - fromMin) * (toMax - toMin)) + toMin;
    }

    public static Drawable scaleDrawable(Context context, Drawable drawable, int width, int height) {
        // The scaling step matters for BitmapDrawable input, whose bitmap comes back at its
        // original size; vector input is already width by height.
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(drawableToBitmap(drawable, width, height), width, height, true));
    }
}
