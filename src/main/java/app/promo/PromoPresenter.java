/*
 * Drives a consent prompt screen by reading and writing the user's choice in UserPreferences,
 * sending accept or decline events to an EventBus, and pushing resource ids to an attached
 * PromoView. attach fills the view and records the first-seen timestamp if none exists yet.
 * daysSinceStart later measures from that timestamp using the injected clock. The accepted field
 * is only an in-memory switch state that toggleAccepted flips and refreshView mirrors. accept and
 * decline persist their own fixed choice whatever that field holds.
 */
package app.promo;

import pl.brilevio.brilevio.R;
import android.os.Bundle;

import app.clock.Clock;
import events.EventBus;

import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.storage.UserPreferences;

public class PromoPresenter {
    /**
     * Starts false, changes only in toggleAccepted and is never written to storage.
     */
    private boolean accepted = false;
    private final Clock clock;
    private final boolean premium;
    private final EventBus analytics;
    private final UserPreferences storage;
    private PromoView view;

    public PromoPresenter(UserPreferences storage, boolean premium, EventBus analytics, Clock clock) {
        this.storage = storage;
        this.premium = premium;
        this.analytics = analytics;
        this.clock = clock;
    }

    private int getDescriptionRes() {
        return premium ? R.string.promo_presenter_text_4 : R.string.promo_presenter_text_2;
    }

    private int getButtonRes(boolean accepted) {
        return accepted ? R.raw.promo_accepted : R.raw.promo_declined;
    }

    private long now() {
        return clock.currentTimeMillis();
    }

    /**
     * Whole days elapsed, truncated: 36 hours is 129600000 ms, which toDays turns into 1. With no
     * stored timestamp the result is 0.
     */
    private int daysSinceStart() {
        Long startDate = storage.getGdprPromptSeenTimestamp();
        if (startDate == null) {
            return 0;
        }

        long distance = now() - startDate;
        return (int) TimeUnit.MILLISECONDS.toDays(distance);
    }

    private int getStatusRes() {
        return accepted ? R.string.promo_presenter_text_3 : R.string.promo_presenter_text_6;
    }

    private int getTitleRes() {
        return premium ? R.string.promo_presenter_text : R.string.promo_presenter_text_5;
    }

    /**
     * Writes the timestamp only when it is absent, so later attaches keep the earliest time.
     */
    private void ensureStartDate() {
        if (storage.getGdprPromptSeenTimestamp() == null) {
            storage.setGdprPromptSeenTimestamp(now());
        }
    }

    /**
     * Stores the choice, a flag that a choice was made, and the time of the choice.
     */
    private void setAccepted(boolean accept) {
        storage.setLocalGdprAccepted(accept);
        storage.setGdprUserChoiceWasMade(true);
        storage.recordGdprUserChoiceTime();
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Lets toggleAccepted run with no view attached.
     */
    private void refreshView() {
        if (view == null) {
            return;
        }
        view.setSwitchChecked(accepted);
        view.setStatusLabel(getStatusRes());
    }

    public void accept() {
        setAccepted(true);
        // The day count depends on the timestamp that attach records; if attach never ran, the
        // count is 0.
        analytics.track(new app.analytics.GdprResponse(daysSinceStart()));
        if (view != null) {
            view.showAccepted();
        }
    }

    public void toggleAccepted() {
        accepted = !accepted;
        refreshView();
    }

    public void decline() {
        setAccepted(false);
        analytics.track(new app.analytics.GdprDeny(daysSinceStart()));
        if (view != null) {
            view.showDeclined();
        }
    }

    public void attach(PromoView view) {
        this.view = view;
        ensureStartDate();
        view.setTitle(getTitleRes());
        refreshView();

        view.setDescription(getDescriptionRes());
        // The button resource is chosen by the premium flag: true selects promo_accepted and false
        // selects promo_declined.
        view.setButtonLabel(getButtonRes(premium));
    }

    public void detach() {

    }
}
