/*
 * Wires the push EventHandler graph by hand from an AppConfig and an AppComponent. The Builder
 * takes both, and build() checks that each was set. ComponentImpl's eventHandler() then creates
 * every handler through private helpers. These helpers call the static provider classes and pull
 * SettingsStorage, DataStore and EventBus from the AppComponent. Nothing is cached, so each
 * eventHandler() call yields a new graph.
 */
package app.di5;

import dagger.internal.Preconditions;
import app.di2.AppComponent;
import events.EventBus;
import app.history.DataStore;
import app.notify.NewOffersAlarmScheduler;
import app.notify.NewOffersIntentFactory;
import app.notify.QuietHoursChecker;
import app.push2.EventHandler;
import app.push2.NewsEventHandler;
import app.push2.handlers.AppUpdatePushHandler;
import app.push2.handlers.BrandsPushHandler;
import app.push2.handlers.PushGuard;
import app.push2.handlers.PushTopic;
import app.push2.handlers.RemoveDatabasePushHandler;
import pl.brilevio.gcm.notifications.v2.PushDataParser;
import pl.brilevio.brilevio.storage.SettingsStorage;
import push.dispatch.PushRouter;

public abstract class ComponentFactory {
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects both required inputs. The setters reject null at once and may be called in any
     * order before build().
     */
    public static final class Builder {
        private AppConfig config;
        private AppComponent module;

        private Builder() {
        }

        public Builder appComponent(AppComponent module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Component build() {
            // Throws if either setter was never called, so ComponentImpl always receives both
            // values.
            Preconditions.checkBuilderRequirement(config, AppConfig.class);
            Preconditions.checkBuilderRequirement(module, AppComponent.class);
            return new ComponentImpl(config, module);
        }

        public Builder appConfig(AppConfig config) {
            this.config = Preconditions.checkNotNull(config);
            return this;
        }
    }

    private static final class ComponentImpl implements Component {
        private final AppConfig config;
        private final AppComponent module;
        private final ComponentImpl self = this;

        private ComponentImpl(AppConfig configParam, AppComponent moduleParam) {
            this.config = configParam;
            this.module = moduleParam;
        }

        /**
         * Builds the brands handler with a fresh intent factory, alarm scheduler and topic from
         * AppConfig. It adds SettingsStorage from the AppComponent, which must not be null.
         */
        private BrandsPushHandler createRepository() {
            NewOffersIntentFactory preferences =
                    PreferencesProvider.provide(config);
            SettingsStorage settingsStorage =
                    Preconditions.checkNotNullFromComponent(module.getSettingsStorage());
            NewOffersAlarmScheduler dialogHelper =
                    DialogHelperProvider.provide(config);
            PushTopic brandsTopic =
                    BrandsTopicProvider.provide(config);
            return new BrandsPushHandler(preferences, settingsStorage, dialogHelper, brandsTopic);
        }

        /**
         * The news handler gets its own QuietHoursChecker, so SettingsStorage is read from the
         * module twice for this handler: once here and once inside createStorage.
         */
        private NewsEventHandler createDataSource() {
            QuietHoursChecker storage = createStorage();
            SettingsStorage settingsStorage =
                    Preconditions.checkNotNullFromComponent(module.getSettingsStorage());
            return new NewsEventHandler(storage, settingsStorage);
        }

        /**
         * DataStore comes from the AppComponent; a null from it throws rather than reaching the
         * handler.
         */
        private RemoveDatabasePushHandler createCounter() {
            DataStore store =
                    Preconditions.checkNotNullFromComponent(module.dataStore());
            PushTopic topic =
                    RemoveDatabaseTopicProvider.provide(config);
            return new RemoveDatabasePushHandler(store, topic);
        }

        /**
         * Unlike the other handlers, this one is built through NotificationProvider and
         * AppConfig.createNotification, which is where the config prefix is added.
         */
        private AppUpdatePushHandler createSchedule() {
            PushRouter client = createClient();
            PushTopic appUpdateTopic =
                    AppUpdateTopicProvider.provide(config);
            PushDataParser notificationHelper =
                    NotificationHelperProvider.provide(config);
            return NotificationProvider.provide(config, client, appUpdateTopic, notificationHelper);
        }

        private QuietHoursChecker createStorage() {
            SettingsStorage settingsStorage =
                    Preconditions.checkNotNullFromComponent(module.getSettingsStorage());
            return new QuietHoursChecker(settingsStorage);
        }

        /**
         * Each call wraps the AppComponent's EventBus in a new PushRouter.
         */
        private PushRouter createClient() {
            EventBus eventBus =
                    Preconditions.checkNotNullFromComponent(module.getEventBus());
            return new PushRouter(eventBus);
        }

        @Override
        public EventHandler eventHandler() {
            // One PushGuard is created here and shared by the three guarded handlers. All four
            // handlers are built before CompositeProvider combines them.
            PushGuard settings =
                    SettingsProvider.provide(config);
            NewsEventHandler dataSource = createDataSource();
            AppUpdatePushHandler schedule = createSchedule();
            BrandsPushHandler repository = createRepository();
            RemoveDatabasePushHandler counter = createCounter();
            return CompositeProvider.provide(config, settings, dataSource, schedule, repository, counter);
        }
    }
}
