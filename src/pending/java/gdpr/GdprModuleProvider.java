package gdpr;

import app.promo.PromoPresenter;
import data.DataProvider;
import events.EventBus;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * Static bridge from the component to GdprModule.createPresenter; it adds no state of its own.
 */
public abstract class GdprModuleProvider implements N5.c_2 {

    public static PromoPresenter providePresenter(GdprModule instance, UserPreferences preferences, EventBus mainAppTracker, DataProvider dataProvider) {
        return N5.e_2.f(
                instance.createPresenter(preferences, mainAppTracker, dataProvider));
    }
}
