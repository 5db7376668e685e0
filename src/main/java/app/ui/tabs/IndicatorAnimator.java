/*
 * Tweens an ImageView's color filter or a TextView's text color from one ARGB int to another over
 * 150 ms, starting a new animator on each call.
 */
package app.ui.tabs;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IndicatorAnimator {
  public static void animateImageColor(final ImageView imageView, int from, int to) {
    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
    // ArgbEvaluator blends each color channel, so halfway from opaque black to opaque white gives
    // a grey.
    colorAnimation.addUpdateListener(animator -> imageView.setColorFilter((Integer) animator.getAnimatedValue()));
    colorAnimation.setDuration(CATEGORY_ANIMATION_DURATION);
    colorAnimation.start();
  }

  public static void animateTextColor(final TextView textView, int from, int to) {
    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
    colorAnimation.setDuration(CATEGORY_ANIMATION_DURATION);
    colorAnimation.addUpdateListener(animator -> textView.setTextColor((Integer) animator.getAnimatedValue()));
    colorAnimation.start();
  }

  /**
   * Animation length in milliseconds, shared by both methods.
   */
  private static final long CATEGORY_ANIMATION_DURATION = 150;
}
