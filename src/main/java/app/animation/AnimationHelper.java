/*
 * Plays a one-shot shake animation: the container slides left and right about 12 dp, and at the
 * same time an optional background image grows by 5% and shrinks back. Null context or container
 * does nothing.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** The shake screen's "shaking" animation: the content wobbles sideways over a pulsing background. */
public final class AnimationHelper {

    /**
     * The wobble and the background pulse share this length, so they end together.
     */
    private static final long DURATION_MS = 600;

    private AnimationHelper() {
    }

    public static void animate(Context context, ViewGroup container, ImageView background) {
        if (context == null || container == null) {
            return;
        }
        // Turns 12 dp into pixels. On a density 3.0 screen the swing is ±36 px.
        float offset = 12f * context.getResources().getDisplayMetrics().density;
        AnimatorSet set = new AnimatorSet();
        // Four full swings, then a half swing, then 0, so the view comes to rest where it started.
        ObjectAnimator wobble = ObjectAnimator.ofFloat(container, View.TRANSLATION_X,
                0f, -offset, offset, -offset, offset, -offset / 2, offset / 2, 0f);
        wobble.setDuration(DURATION_MS);
        if (background != null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(background, View.SCALE_X, 1f, 1.05f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(background, View.SCALE_Y, 1f, 1.05f, 1f);
            scaleX.setDuration(DURATION_MS);
            scaleY.setDuration(DURATION_MS);
            set.playTogether(wobble, scaleX, scaleY);
        } else {
            // Without a background only the sideways wobble plays.
            set.play(wobble);
        }
        set.start();
    }
}
