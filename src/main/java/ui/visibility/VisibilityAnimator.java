/*
 * Contract for showing or hiding a target, with or without animation.
 */
package ui.visibility;

public interface VisibilityAnimator {

    void hide(Object object, boolean isAnimated);

    void show(Object object, boolean isAnimated);

}
