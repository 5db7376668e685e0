package injection;

import base.BaseActivity;
import events.EventBus;
import extras.ExtraHandler;

/**
 * Fills the two fields every BaseActivity gets from the app graph: the handlers that read the
 * push-statistics extras of the intent that opened it, and the analytics bus they post to.
 * The app graph (app.di2.AppComponent.inject(BaseActivity)) calls it for every activity;
 * gdpr.GdprComponent also calls it before the activity's own presenter is set.
 */
public abstract class ActivityFieldInjector {

    public static void injectExtras(BaseActivity activity, ExtraHandler extras) {
        activity.extras = extras;
    }

    public static void injectEventBus(BaseActivity activity, EventBus eventBus) {
        activity.eventBus = eventBus;
    }
}
