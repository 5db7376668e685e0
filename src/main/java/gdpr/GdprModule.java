/*
 * Supplies the GDPR screen's presenter. It passes the debug flag fixed at construction along with
 * the preferences, event bus and clock it is given, and checks each argument for null first.
 */
package gdpr;

import kotlin.jvm.internal.Intrinsics;
import app.promo.PromoPresenter;
import app.clock.Clock;
import events.EventBus;
import pl.brilevio.brilevio.storage.UserPreferences;

public final class GdprModule {

    private final boolean debug;

    public GdprModule(boolean debug) {
        this.debug = debug;
    }

    public final PromoPresenter createPresenter(UserPreferences preferences, EventBus mainAppTracker, Clock clock) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(mainAppTracker, "mainAppTracker");
        Intrinsics.checkNotNullParameter(clock, "clock");
        return new PromoPresenter(preferences, this.debug, mainAppTracker, clock);
    }
}
