/*
 * Decides what the rating dialog does on submit and records, through RateDialogStorage, the
 * earliest time the dialog may appear again. The view is held only between attach and detach, and
 * submit does nothing while detached.
 */
package app.ratedialog;

import app.clock.Clock;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.storage.RateDialogStorage;

public class RatingPresenter {

    private int rating;
    private final RateDialogStorage storage;
    private final Clock clock;
    private RatingView view;

    public RatingPresenter(RateDialogStorage rateDialogStorage, Clock clock) {
        this.storage = rateDialogStorage;
        this.clock = clock;
    }

    private boolean isLowRating(float f) {
        return f <= 3.0f;
    }

    /**
     * Stores the current time plus the given number of days; e.g. 14 days adds 1,209,600,000 ms to
     * the clock's current time.
     */
    private void postponeRating(int i) {
        long millis = this.clock.currentTimeMillis() + TimeUnit.DAYS.toMillis((long) i);
        this.storage.setMinTimeToShowRateDialog(millis);
    }

    public void restoreState(Bundle bundle) {
    }

    public void setRating(int i) {
        this.rating = i;
    }

    // No rating yet: hint the user; low ratings go to the listener, high ones to the store
    public void submit() {
        if (this.view != null) {
            int i = this.rating;
            // A rating of 0 means no star was set, so the dialog stays open. For example, 3
            // postpones the next showing by 30 days and 4 postpones it by 365 days.
            if (i < 1) {
                this.view.showThanks();
                this.view.animateRating();
            } else if (isLowRating(i)) {
                postponeRating(30);
                this.view.submitRating(this.rating);
                this.view.dismiss();
            } else {
                postponeRating(365);
                this.view.openStore();
                this.view.dismiss();
            }
        }
    }

    public void saveState(Bundle bundle) {
    }

    public void attach(RatingView ratingView) {
        this.view = ratingView;
        // Runs on every attach, so simply showing the dialog pushes the next showing 14 days out;
        // a later submit overwrites that time.
        postponeRating(14);
    }

    public void detach() {
        this.view = null;
    }
}
