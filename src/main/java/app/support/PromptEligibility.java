/*
 * Decides whether to show a prompt from timestamps in RateDialogStorage, a session count in
 * UserPreferences and an injected Clock. It declines within a week after the stored last-crash
 * time or before three sessions. Otherwise it shows when no threshold time is stored, or when any
 * of three stored activity times is later than the threshold.
 */
package app.support;

import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

import app.clock.Clock;

public class PromptEligibility {

    private static final long ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final RateDialogStorage storage;
    private final UserPreferences counters;
    private final Clock clock;

    public PromptEligibility(RateDialogStorage storage, UserPreferences counters, Clock clock) {
        this.storage = storage;
        this.counters = counters;
        this.clock = clock;
    }

    private boolean isSet(long epochMillis) {
        // A stored time of 0 means it was never set.
        return epochMillis != 0L;
    }

    private boolean wasShownRecently() {
        long lastCrash = storage.getLastCrash();
        // With the clock at day 10 and lastCrash at day 5, day 5 is after day 3, so this counts as
        // recent.
        return lastCrash != 0L && lastCrash > clock.currentTimeMillis() - ONE_WEEK_MILLIS;
    }

    private boolean hasEnoughLaunches() {
        // Three or more sessions are needed.
        return counters.getSessionsCountForCart() >= 3;
    }

    private boolean hasNewSince(long timestamp) {
        return storage.getLastLike() > timestamp;
    }

    private boolean hasNewCommentsSince(long timestamp) {
        return storage.getLastSeenNewspaper() > timestamp;
    }

    private boolean hasNewFollowersSince(long timestamp) {
        return storage.getLastUsedCoupon() > timestamp;
    }

    public boolean shouldShowPrompt() {
        if (wasShownRecently() || !hasEnoughLaunches()) {
            return false;
        }
        long threshold = storage.getMinTimeToShowRateDialog();
        // With threshold 1000 and getLastLike 1500 the prompt shows, however old the other two
        // times are.
        return !isSet(threshold)
                || hasNewSince(threshold)
                || hasNewCommentsSince(threshold)
                || hasNewFollowersSince(threshold);
    }
}
