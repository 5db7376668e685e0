/*
 * Callbacks that the fragments in this package invoke on the presenter obtained from
 * PresenterFactory.
 */
package app.screens;

public interface FragmentListener {
    void onSkip();
    void onRateSubmitted(int rate, String opinion);
    void onIntervalChanged(int interval);
    void onContinue();
}
