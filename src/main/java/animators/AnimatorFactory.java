package animators;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Property animators for the onboarding screens; each is returned unstarted, with the default
 * duration, for the caller to combine in an AnimatorSet.
 */
public final class AnimatorFactory {
    private AnimatorFactory() {
    }

    public static ObjectAnimator fadeIn(View view) {
        return fadeTo(view, 1f);
    }

    public static ObjectAnimator fadeOut(View view) {
        return fadeTo(view, 0f);
    }

    /** From the view's current alpha to the given one. */
    public static ObjectAnimator fadeTo(View view, float alpha) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha);
    }

    /** Turns the view by the given number of degrees from its current rotation. */
    public static ObjectAnimator rotate(View view, float degrees) {
        return ObjectAnimator.ofFloat(view, View.ROTATION, view.getRotation(), view.getRotation() + degrees);
    }

    /** Moves the view sideways by the given number of pixels from its current translation. */
    public static ObjectAnimator slide(View view, float deltaX) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), view.getTranslationX() + deltaX);
    }
}
