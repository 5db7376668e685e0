package common;

/**
 * An activity that decides itself what back does (system back and the toolbar's up button);
 * base.BaseActivity hands every back press to handleBack.
 */
public interface BackPressHandler {
    void handleBack();
}
