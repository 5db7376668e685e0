/*
 * Static bridge the component calls to get the presenter from a GdprModule. It fails if the module
 * returns null.
 */
package gdpr;

import app.promo.PromoPresenter;
import app.clock.Clock;
import events.EventBus;
import pl.brilevio.brilevio.storage.UserPreferences;

public abstract class GdprModuleProvider implements dagger.internal.Factory {

    public static PromoPresenter providePresenter(GdprModule instance, UserPreferences preferences, EventBus mainAppTracker, Clock clock) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.createPresenter(preferences, mainAppTracker, clock));
    }
}
