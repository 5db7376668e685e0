/*
 * Binds ViewVisibilityController to a new FadeVisibilityAnimator so the controller can be built
 * with no arguments.
 */
package db.room;

import app.visibility.ViewVisibilityController;

import ui.visibility.FadeVisibilityAnimator;

public class FadeVisibilityController extends ViewVisibilityController {

    public FadeVisibilityController() {
        super(new FadeVisibilityAnimator());
    }
}
