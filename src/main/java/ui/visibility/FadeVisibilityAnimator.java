/*
 * Shows and hides Android views by fading alpha, and uses the parent's instant switch when
 * animation is off. Fade time scales with the alpha still to change, so a fade starting part-way
 * takes the matching share of the full duration. A view already in its target state only has any
 * running animation cancelled. hide and show take an Object but cast it to View.
 */
package ui.visibility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FadeVisibilityAnimator extends InstantVisibilityAnimator {
    /**
     * Full fade time in milliseconds for a change across the whole alpha range.
     */
    private long duration = 500;

    @Override
    public void hide(Object object, boolean isAnimated) {
        applyHide((View) object, isAnimated);
    }

    @Override
    public void show(Object object, boolean isAnimated) {
        applyShow((View) object, isAnimated);
    }

    @Override
    public void applyHide(final View view, boolean isAnimated) {
        if (!isAnimated) {
            super.applyHide(view, false);
            return;
        }

        // Already hidden: any running fade is stopped and alpha 0 and GONE are set again.
        if (view.getAlpha() == 0 && view.getVisibility() == View.GONE) {
            view.animate().cancel();
            view.setAlpha(0f);
            view.setVisibility(View.GONE);
        } else {
            // With the default 500 ms and alpha 0.4, the fade lasts 200 ms; at alpha 0 it finishes
            // at once.
            float toAlpha = 0f;
            float currentAlpha = view.getAlpha();
            // the remaining fade time is proportional to the alpha still to remove
            long fadeDuration = (long) (duration * currentAlpha);
            view.animate()
                    .alpha(toAlpha)
                    .setDuration(fadeDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Makes the view visible during the fade even if it started as GONE;
                            // GONE is set only when the fade ends.
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void applyShow(final View view, boolean isAnimated) {
        if (!isAnimated) {
            super.applyShow(view, false);
            return;
        }

        // Already shown: any running fade is stopped and full alpha and VISIBLE are set again.
        if (view.getAlpha() == 1f && view.getVisibility() == View.VISIBLE) {
            view.animate().cancel();
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
        } else {
            float toAlpha = 1f;
            float currentAlpha = view.getAlpha();
            // With the default 500 ms and alpha 0.4, the fade lasts 300 ms.
            long fadeDuration = (long) ((toAlpha - currentAlpha) * duration);
            view.animate()
                    .alpha(toAlpha)
                    .setDuration(fadeDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Only fades started after this call use the new duration.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }
}
