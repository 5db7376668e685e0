package db.room;

import app.visibility.ViewVisibilityController;

import ui.visibility.FadeVisibilityAnimator;

/**
 * Visibility controller always built with a FadeVisibilityAnimator.
 */
public class AppDatabase extends ViewVisibilityController {

    public AppDatabase() {
        super(new FadeVisibilityAnimator());
    }
}
