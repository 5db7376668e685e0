/*
 * Assembles, through direct constructor calls, the object graph a NewspaperFragment needs. Builder
 * takes an AppModule and an app.di2.AppComponent and rejects nulls, and build requires both before
 * it creates InjectorImpl. Each inject call builds a fresh presenter and its helpers. Shared
 * services come from the component, while the IssueData and AdPageInserter come from the module
 * through RepositoryFactory and ServiceHelperFactory. Nothing created here is cached, so every
 * inject gets its own presenter, use cases and TrackingPixelsCache instances.
 */
package injection2;

import dagger.internal.Preconditions;

import loaders.AdLoaderFactory;
import app.core.FavoriteStateManager;
import app.ads.network.AdRepository;
import app.deeplink.DeepLinkUrlBuilder;
import events.EventBus;
import app.externalurl.ExternalUrlRunner;
import app.intents.IntentLauncher;
import app.network2.ApiCallWrapper;
import app.news.NewspaperPresenter;
import schedulers.SchedulerProvider;
import app.viewer.NewspaperFieldInjector;
import app.viewer.NewspaperFragment;

import pl.brilevio.api.services.DataService;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.brilevio.storage.ToggleSource;

import dravevia.SeenPageDao;
import dravevia.SeenPageMapper;
import dravevia.DraveViaRepository;

import tracking.CallOnEnterPixelsUseCase;
import tracking.CallOnReadFullPixelsUseCase;
import tracking.NewspaperFullySeenChecker;
import tracking.NewspaperFullySeenEvaluator;
import tracking.TrackingPixelsCache;

// Builds the injector that fills the fields of NewspaperFragment from the module and the app-wide component.
public abstract class DaggerInjector {

    public static final class Builder {
        private AppModule appModule;
        private app.di2.AppComponent dependencies;

        public Builder dependencies(app.di2.AppComponent dependencies) {
            // checkNotNull throws NullPointerException at once for a null argument; calling the
            // setter again replaces the earlier value.
            this.dependencies = (app.di2.AppComponent) Preconditions.checkNotNull(dependencies);
            return this;
        }

        public Builder module(AppModule appModule) {
            this.appModule = (AppModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        private Builder() {
        }

        public Injector build() {
            // Throws IllegalStateException naming the class if module or dependencies was never
            // set; the order of the two setter calls does not matter.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(this.dependencies, app.di2.AppComponent.class);
            return new InjectorImpl(this.appModule, this.dependencies);
        }
    }

    private static final class InjectorImpl implements Injector {
        private final AppModule appModule;
        private final InjectorImpl injectorImplFinal = this;
        private final app.di2.AppComponent dependencies;

        private CallOnReadFullPixelsUseCase getCallOnReadFullPixelsUseCase() {
            return new CallOnReadFullPixelsUseCase(createPixelsService(), (ExternalUrlRunner) Preconditions.checkNotNullFromComponent(this.dependencies.getExternalUrlRunner()), (SchedulerProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getSchedulerProvider()));
        }

        /**
         * Needs the same three dependencies as the read-full use case. The runner and scheduler
         * come from the component, and a null from either getter fails with NullPointerException.
         */
        private CallOnEnterPixelsUseCase getCallOnEnterPixelsUseCase() {
            return new CallOnEnterPixelsUseCase(createPixelsService(), (ExternalUrlRunner) Preconditions.checkNotNullFromComponent(this.dependencies.getExternalUrlRunner()), (SchedulerProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getSchedulerProvider()));
        }

        private NewspaperPresenter getNewspaperPresenter() {
            // Arguments are positional. First come seven services from the component, then the
            // module's AdPageInserter and IssueData, then the NewspaperRepository, the tracking
            // trigger and the fully-seen checker built by the methods below. Every component
            // getter is checked, so a null from any of them aborts injection.
            return new NewspaperPresenter((FavoriteStateManager) Preconditions.checkNotNullFromComponent(this.dependencies.getFavoriteStateManager()), (EventBus) Preconditions.checkNotNullFromComponent(this.dependencies.getEventBus()), (SchedulerProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getSchedulerProvider()), (DataStorage) Preconditions.checkNotNullFromComponent(this.dependencies.getDataStorage()), (SettingsStorage) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsStorage()), (ToggleSource) Preconditions.checkNotNullFromComponent(this.dependencies.getToggleSource()), (RateDialogStorage) Preconditions.checkNotNullFromComponent(this.dependencies.getRateDialogStorage()), ServiceHelperFactory.provideServiceHelper(this.appModule), RepositoryFactory.provideRepository(this.appModule), getRepositoryBundle(), getTrackingPixelsTrigger(), getNewspaperFullySeenChecker());
        }

        private tracking.TrackingPixelsTrigger getTrackingPixelsTrigger() {
            // Each use case calls createPixelsService separately, so the enter and read-full use
            // cases hold two distinct TrackingPixelsCache instances.
            return new tracking.TrackingPixelsTrigger(getCallOnEnterPixelsUseCase(), getCallOnReadFullPixelsUseCase());
        }

        private app.news.NewspaperRepository getRepositoryBundle() {
            // Receives the same IssueData the presenter gets directly, because AppModule returns
            // its single stored instance on every call.
            return new app.news.NewspaperRepository((AdRepository) Preconditions.checkNotNullFromComponent(this.dependencies.getAdRepository()), (ApiCallWrapper) Preconditions.checkNotNullFromComponent(this.dependencies.getApiCallWrapper()), RepositoryFactory.provideRepository(this.appModule));
        }

        private NewspaperFullySeenChecker getNewspaperFullySeenChecker() {
            // The checker works through a DraveViaRepository over the component's SeenPageDao and
            // a new SeenPageMapper, plus a new evaluator each time it is built.
            return new NewspaperFullySeenChecker(getSeenPageRepository(), new NewspaperFullySeenEvaluator(), (SchedulerProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getSchedulerProvider()));
        }

        private AdLoaderFactory getTutorialFactory() {
            return new AdLoaderFactory((AdRepository) Preconditions.checkNotNullFromComponent(this.dependencies.getAdRepository()));
        }

        private DraveViaRepository getSeenPageRepository() {
            return new DraveViaRepository((SeenPageDao) Preconditions.checkNotNullFromComponent(this.dependencies.getSeenPageDao()), new SeenPageMapper());
        }

        private NewspaperFragment injectNewspaperFragment(NewspaperFragment instance) {
            // The presenter is built first. Then the share helper, the link resolver and the
            // AdLoaderFactory are set on the fragment through NewspaperFieldInjector. The
            // AdLoaderFactory goes into the field that injectFavorites sets.
            NewspaperFieldInjector.injectPresenter(instance, getNewspaperPresenter());
            NewspaperFieldInjector.injectShareHelper(instance, (IntentLauncher) Preconditions.checkNotNullFromComponent(this.dependencies.getIntentLauncher()));
            NewspaperFieldInjector.injectLinkResolver(instance, (DeepLinkUrlBuilder) Preconditions.checkNotNullFromComponent(this.dependencies.getDeepLinkUrlBuilder()));
            NewspaperFieldInjector.injectFavorites(instance, getTutorialFactory());
            return instance;
        }

        /**
         * Only stores the module and component; no object is created until inject runs.
         */
        private InjectorImpl(AppModule appModuleParam, app.di2.AppComponent dependenciesParam) {
            this.dependencies = dependenciesParam;
            this.appModule = appModuleParam;
        }

        @Override
        public void inject(NewspaperFragment instance) {
            // The returned instance is ignored because the fragment is filled in place.
            injectNewspaperFragment(instance);
        }

        private TrackingPixelsCache createPixelsService() {
            // Returns a new cache over the component's DataService on each call.
            return new TrackingPixelsCache((DataService) Preconditions.checkNotNullFromComponent(this.dependencies.getDataService()));
        }
    }

    /**
     * Usage: call module and dependencies, then build.
     */
    public static Builder builder() {
        return new Builder();
    }
}
