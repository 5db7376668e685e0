package animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Collection;

/**
 * Scales a view evenly on both axes: a pair of scaleX/scaleY animators, added together to an
 * animation collection. Without a start value the view's current scale is the start.
 */
public class ScaleAnimatorGroup {
    private final ObjectAnimator scaleX;
    private final ObjectAnimator scaleY;

    public ScaleAnimatorGroup(View view, float to) {
        this(view, view.getScaleX(), to);
    }

    public ScaleAnimatorGroup(View view, float from, float to) {
        scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to);
        scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to);
    }

    public void addTo(Collection<? super Animator> animations) {
        animations.add(scaleX);
        animations.add(scaleY);
    }
}
