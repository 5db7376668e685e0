/*
 * Acts as the hand-written module for the push-event graph: each method builds a new object on
 * every call, from three PushTopic values and small helpers up to the composite EventHandler that
 * bundles four push handlers. ComponentFactory reaches these methods only through the static
 * provider classes. The prefix passed to the constructor is used only by the app-update handler.
 */
package app.di5;

import app.notify.NewOffersAlarmScheduler;
import app.notify.NewOffersIntentFactory;
import app.push2.CompositeEventHandler;
import app.push2.EventFilter;
import app.push2.EventHandler;
import app.push2.NewsEventHandler;
import app.push2.handlers.AppUpdatePushHandler;
import app.push2.handlers.BrandsPushHandler;
import app.push2.handlers.GuardedPushHandler;
import app.push2.handlers.PushGuard;
import app.push2.handlers.PushTopic;
import app.push2.handlers.RemoveDatabasePushHandler;
import pl.brilevio.gcm.notifications.v2.PushDataParser;
import push.dispatch.PushRouter;

public class AppConfig {
    /**
     * Stored once and handed unchanged to every AppUpdatePushHandler built by createNotification.
     */
    private final String prefix;

    public AppConfig(String s) {
        this.prefix = s;
    }

    public PushTopic brandsTopic() {
        return new PushTopic("brands-");
    }

    public PushTopic removeDatabaseTopic() {
        return new PushTopic("REMOVE_DATABASE");
    }

    public PushTopic appUpdateTopic() {
        return new PushTopic("brilevioAppUpdate", "developer");
    }

    public AppUpdatePushHandler createNotification(PushRouter pushRouter, PushTopic topic, PushDataParser pushDataParser) {
        return new AppUpdatePushHandler(pushRouter, topic, pushDataParser, prefix);
    }

    public NewOffersAlarmScheduler createDialogHelper() {
        return new NewOffersAlarmScheduler();
    }

    public PushDataParser createNotificationHelper() {
        return new PushDataParser();
    }

    public NewOffersIntentFactory createPreferences() {
        return new NewOffersIntentFactory();
    }

    public PushGuard createSettings() {
        return new PushGuard();
    }

    public EventHandler createComposite(PushGuard guard, NewsEventHandler newsEventHandler, AppUpdatePushHandler appUpdateHandler, BrandsPushHandler brandsHandler, RemoveDatabasePushHandler removeDatabaseHandler) {
        // The array order is news, app update, brands, remove database. Only the last three are
        // wrapped in GuardedPushHandler, and all three share the one PushGuard passed in.
        return new CompositeEventHandler(new EventFilter[]{newsEventHandler, new GuardedPushHandler(guard, appUpdateHandler), new GuardedPushHandler(guard, brandsHandler), new GuardedPushHandler(guard, removeDatabaseHandler)});
    }
}
