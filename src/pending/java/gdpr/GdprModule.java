package gdpr;

import kotlin.jvm.internal.Intrinsics;
import app.promo.PromoPresenter;
import data.DataProvider;
import events.EventBus;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * Holds the debug flag given at construction and passes it to every presenter it creates.
 */
public final class GdprModule {

    private final boolean debug;

    public GdprModule(boolean debug) {
        this.debug = debug;
    }

    /**
     * All three arguments are checked before the presenter is constructed.
     */
    public final PromoPresenter createPresenter(UserPreferences preferences, EventBus mainAppTracker, DataProvider provider) {
        Intrinsics.f(preferences, "preferences");
        Intrinsics.f(mainAppTracker, "mainAppTracker");
        Intrinsics.f(provider, "provider");
        return new PromoPresenter(preferences, this.debug, mainAppTracker, provider);
    }
}
