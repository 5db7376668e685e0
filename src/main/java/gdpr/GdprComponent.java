/*
 * Dagger-style component for the GDPR screen. The builder collects a GdprModule and an
 * AppComponent, and the resulting injector fills a GdprActivity's fields from them. The extras
 * handler and event bus come straight from the app component. The module makes a fresh presenter
 * for each injection from the app's user preferences, event bus and clock.
 */
package gdpr;

import app.di2.AppComponent;
import app.promo.PromoPresenter;
import injection.ActivityFieldInjector;
import pl.brilevio.brilevio.activity.gdpr.GdprActivity;
import pl.brilevio.brilevio.activity.gdpr.GdprActivityInjector;

/**
 * Builds GdprInjector instances; module and appComponent must both be set before build().
 */
public abstract class GdprComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GdprModule gdprModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public GdprInjector build() {
            // Each missing requirement fails here, before any component exists. The setters
            // already reject null values.
            dagger.internal.Preconditions.checkBuilderRequirement(gdprModule, GdprModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new GdprComponentImpl(gdprModule, appComponent);
        }

        public Builder module(GdprModule gdprModule) {
            this.gdprModule = dagger.internal.Preconditions.checkNotNull(gdprModule);
            return this;
        }
    }

    private static final class GdprComponentImpl implements GdprInjector {
        private final GdprComponentImpl self = this;

        private final AppComponent appComponent;

        private final GdprModule gdprModule;

        private GdprComponentImpl(GdprModule gdprModuleParam,
                                    AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            this.gdprModule = gdprModuleParam;
        }

        private PromoPresenter providePresenter() {
            // Builds a new presenter on every call. Each dependency taken from the app component
            // is checked for null first.
            return GdprModuleProvider.providePresenter(gdprModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.userPreferences()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEventBus()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getClock()));
        }

        private GdprActivity injectActivity(GdprActivity instance) {
            // The base activity fields, extras and event bus, are injected before the presenter.
            ActivityFieldInjector.injectExtras(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getExtraHandler()));
            ActivityFieldInjector.injectEventBus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
            GdprActivityInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        @Override
        public void inject(GdprActivity activity) {
            // Returns nothing, because the activity is filled in place.
            injectActivity(activity);
        }
    }
}
