/*
 * Switches visibility at once: hiding sets alpha 0 and GONE, showing sets alpha 1 and VISIBLE, and
 * the animation flag is ignored.
 */
package ui.visibility;

import android.view.View;

public abstract class InstantVisibilityAnimator implements VisibilityAnimator {
    public void applyHide(View view, boolean isAnimated) {
        view.setAlpha(0f);
        view.setVisibility(View.GONE);
    }

    public void applyShow(View view, boolean isAnimated) {
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
