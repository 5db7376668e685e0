/*
 * Writes the presenter straight into the fragment's package-private field, which this same-package
 * class can reach.
 */
package app.ratedialog;

public abstract class RatingDialogInjector {
    public static void setPresenter(RatingDialogFragment ratingDialogFragment, RatingPresenter presenter) {
        ratingDialogFragment.presenter = presenter;
    }
}
