/*
 * Callbacks that RatingPresenter issues to its dialog; RatingDialogFragment implements them.
 */
package app.ratedialog;

public interface RatingView {
    void dismiss();

    void openStore();

    void showThanks();

    void submitRating(int i);

    void animateRating();
}
