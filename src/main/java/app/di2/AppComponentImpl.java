/*
 * Builds the application's object graph in initialize(): each binding becomes a
 * javax.inject.Provider, either a factory's create(...) over other providers or a lambda calling a
 * provide method, and long-lived ones are wrapped so their value is made on first get() and then
 * reused. The component getters read those providers, and each inject method passes getter results
 * to a screen's, receiver's or service's static injector setters. A create(...) call receives the
 * provider values current at that moment, so each must be assigned before that call, while a
 * lambda reads fields only when it runs.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.ads.network.AdRepository;
import app.analytics2.ProfileParamsConverterProvider;
import app.analytics2.ProfileSession;
import app.brands.BrandsFragment;
import app.brands.BrandsFragmentInjector;
import app.clock.Clock;
import app.core.BrandNotifier;
import app.core.FavoriteStateManager;
import app.core.NewItemChecker;
import app.core.UserSession;
import app.deeplink.DeepLinkUrlBuilder;
import app.di3.AdCacheFactory;
import app.di3.AdInfoProviderFactory;
import app.di3.AdLoaderFactory;
import app.di3.AdModule;
import app.di3.AdPolicyFactory;
import app.di3.AdRequesterFactory;
import app.di3.AdServerApiFactory;
import app.di3.AdServerConfigFactory;
import app.di3.AdServerFactory;
import app.di3.AdStorageFactory;
import app.di3.AdStoreFactory;
import app.di3.AnalyticsModule;
import app.di3.AnalyticsTrackerFactory;
import app.di3.AppModule;
import app.di3.ApplicationFactory;
import app.di3.BrandStatsFactory;
import app.di3.CachedDataServiceFactory;
import app.di3.CleverTapClientFactory;
import app.di3.CleverTapStatsFactory;
import app.di3.ClockFactory;
import app.di3.ClockModule;
import app.di3.CommonProvidesModule;
import app.di3.CompositeServiceFactory;
import app.di3.ConfigBinding;
import app.di3.ConfigModule;
import app.di3.ConfigModule2;
import app.di3.ContextFactory;
import app.di3.ContextStorageFactory;
import app.di3.CoreModule;
import app.di3.DataModule;
import app.di3.DataServiceFactory;
import app.di3.DeepLinkBinding;
import app.di3.EventDispatcherFactory;
import app.di3.FirebaseAnalyticsFactory;
import app.di3.GcmStatsFactory;
import app.di3.HelperProviderFactory;
import app.di3.InstallReferrerBinding;
import app.di3.InstallReferrerModule;
import app.di3.IntentBinding;
import app.di3.LocalStoreBinding;
import app.di3.LocationProviderFactory;
import app.di3.MainStorageFactory;
import app.di3.MiscDaoFactory;
import app.di3.MiscDatabaseFactory;
import app.di3.MiscDatabaseModule;
import app.di3.NavigationModule;
import app.di3.NewSectionFactory;
import app.di3.NotificationStatsModule;
import app.di3.PackageManagerBinding;
import app.di3.PreferenceStoreBinding;
import app.di3.PrefsNameProvider;
import app.di3.PrefsStoreFactory;
import app.di3.QueueAFactory;
import app.di3.QueueDFactory;
import app.di3.QueueModule;
import app.di3.ReadStoreBinding;
import app.di3.RemoteDataServiceFactory;
import app.di3.ReportClientFactory;
import app.di3.ReportModule;
import app.di3.ReporterFactory;
import app.di3.SectionStateFactory;
import app.di3.ServiceHolderFactory;
import app.di3.SettingsFactory;
import app.di3.SchedulerProviderFactory;
import app.di3.SettingsFactory2;
import app.di3.SettingsModule;
import app.di3.SettingsModule2;
import app.di3.SettingsSectionModule;
import app.di3.StatsManagerFactory;
import app.di3.StatsProviderFactory;
import app.di3.StatsSenderFactory;
import app.di3.StorageAdapterBinding;
import app.di3.StorageAdapterModule;
import app.di3.StorageFactory;
import app.di3.StorageFactory2;
import app.di3.StorageHandleFactory;
import app.di3.StorageManagerBinding;
import app.di3.StorageModule;
import app.di3.StorageModule2;
import app.di3.SyncFactory;
import app.di3.SyncModule;
import app.di3.SyncServiceFactory;
import app.di3.TbStatsFactory;
import app.di3.UserAgentFactory;
import app.di3.ViewIntentBinding;
import app.favorites.HomeFragment;
import app.favorites.HomeFragmentInjector;
import app.feed2.FragmentFieldInjector;
import app.feed2.LoginDialogFragment;
import app.feed2.LoginDialogInjector;
import app.feed2.MainTabsFragment;
import app.folder.data.FolderRepository;
import app.folder.ui.FolderFragment;
import app.folder.ui.FolderFragmentInjector;
import app.folder.ui.FolderListFragment;
import app.folder.ui.FolderListFragmentInjector;
import app.gdpr.ConsentChecker;
import app.gdpr.GdprConsentSyncer;
import app.history.BrowsingHistory;
import app.analytics2.CleverTapProfileUpdaterProvider;
import app.location.permission.BackgroundLocationCheckerFactory;
import app.location.permission.ForegroundLocationCheckerFactory;
import app.location.permission.ForegroundOnlyPermissionStateProviderFactory;
import app.location.permission.LocationPermissionStateProviderFactory;
import app.location.permission.LocationPermissionStateUpdater;
import app.location.permission.LocationPermissionStateUpdaterFactory;
import app.location.permission.LocationStateParamsConverterFactory;
import app.location.permission.PermissionStateProviderFactory;
import app.location.permission.ProxiCloudPermissionStateUpdaterFactory;
import app.location.permission.UserParamsUpdaterFactory;
import app.location.permission2.FactoryAdapter;
import app.location.permission2.LocationInjector;
import app.location.permission2.LocationPermissionDialogFragment;
import app.location.permission2.LocationViewModel;
import app.location.permission2.LocationViewModelFactory;
import app.location.permission3.LocationPermissionDialog;
import app.location.permission3.LocationPermissionViewModel;
import app.location.permission3.LocationViewModelFactoryProvider;
import app.location.permission3.LocationViewModelProviders;
import app.location.permission3.VersionValidatorProvider;
import cloud.priravo.ProxiPlatform;
import location.AllowLocationPressedStateUpdater;
import system.LocationHandler;
import system.PermissionsChecker;
import app.history.DataStore;
import app.install.FcmTokenProvider;
import app.install.InstallReferrerConnector;
import app.install.InstallReferrerDeeplinkHandler;
import app.install.InstallReferrerHandler;
import app.intents.IntentLauncher;
import app.externalurl.ExternalUrlRunner;
import app.network2.ApiCallWrapper;
import app.photo.PhotoFragment;
import app.photo.PhotoFragmentHelper;
import app.profile.ProfileMenuFragment;
import app.profile.ProfileMenuFragmentInjector;
import app.push.PushRegistrar;
import app.ratedialog.RatingDialogFragment;
import app.ratedialog.RatingDialogInjector;
import app.ratedialog.RatingPresenter;
import app.screens.IntervalFragment;
import app.screens.IntervalFragmentInjector;
import app.screens.MenuFragment;
import app.screens.MenuFragmentInjector;
import app.screens.RateFragment;
import app.screens.RateFragmentInjector;
import app.search2.SearchResultsFragmentInjector;
import app.shake.FragmentPresenterInjector;
import app.shake.PrizeBaseFragment;
import app.shake.ShakeFragment;
import app.shake.ShakeFragmentInjector;
import app.solranor.ImageAdFragment;
import app.solranor.ImageAdFragmentSetter;
import app.solranor.VideoAdFragment;
import app.solranor.VideoAdFragmentSetter;
import app.topic.TopicSubscriptions;
import push.PushManager;
import app.viewer.DeepLinkResolver;
import base.BaseActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dravevia.SeenPageDao;
import events.EventBus;
import extras.CompositeExtraHandler;
import injection.ActivityFieldInjector;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import likes.count.LikesCounter;
import location.BooleanFlag;
import network.ApiClientProvider;
import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.services.DataService;
import pl.brilevio.api.services.GdprService;
import pl.brilevio.api.services.MiscellaneousService;
import pl.brilevio.api.services.UserService;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.feedback.nps.NpsActivity;
import pl.brilevio.brilevio.activity.feedback.nps.NpsActivityInjector;
import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.activity.location.LocationActivityInjector;
import pl.brilevio.brilevio.activity.location.LocationFragment;
import pl.brilevio.brilevio.activity.location.LocationFragmentInjector;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;
import pl.brilevio.brilevio.activity.newspaper.ErrorReporterBinder;
import pl.brilevio.brilevio.activity.search.SearchFragmentInjector;
import pl.brilevio.brilevio.activity.search.SearchResultsFragment;
import pl.brilevio.brilevio.activity.search.SearchSuggestionsActivity;
import pl.brilevio.brilevio.activity.search.SearchActivityBinder;
import pl.brilevio.brilevio.activity.search.filters.SearchFiltersFragment;
import pl.brilevio.brilevio.activity.search.filters.SearchFiltersFragmentInjector;
import pl.brilevio.brilevio.activity.settings.BrandsSettingsActivity;
import pl.brilevio.brilevio.activity.settings.BrandsSettingsInjector;
import pl.brilevio.brilevio.activity.settings.SettingsActivity;
import pl.brilevio.brilevio.activity.settings.SettingsActivityInjector;
import pl.brilevio.brilevio.alarm.NewOffersBroadcastReceiver;
import pl.brilevio.brilevio.alarm.NewOffersReceiverInjector;
import pl.brilevio.brilevio.login.fragment.EmailLoginFragment;
import pl.brilevio.brilevio.login.fragment.EmailLoginFragmentInjector;
import pl.brilevio.brilevio.login.fragment.LoginChoiceFragment;
import pl.brilevio.brilevio.login.fragment.LoginChoiceFragmentInjector;
import pl.brilevio.brilevio.login.fragment.LoginFragment;
import pl.brilevio.brilevio.login.fragment.LoginFragmentInjector;
import pl.brilevio.brilevio.login.fragment.SocialLoginFragment;
import pl.brilevio.brilevio.login.fragment.SocialLoginFragmentInjector;
import pl.brilevio.brilevio.notification.ScheduledNotificationReceiver;
import pl.brilevio.brilevio.notification.ScheduledNotificationReceiverAccess;
import pl.brilevio.brilevio.service.FetchingProfileInjector;
import pl.brilevio.brilevio.service.FetchingProfileJobIntentService;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeInjector;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;
import pl.brilevio.brilevio.service.gdpr.SendGdprInjector;
import pl.brilevio.brilevio.service.gdpr.SendGdprIntentService;
import pl.brilevio.brilevio.storage.ApiConfig;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;
import pl.brilevio.gcm.GcmRichImageIntentService;
import pl.brilevio.gcm.GcmRichImageIntentServiceInjector;
import pl.brilevio.gcm.TokenUpdater;
import pl.brilevio.gcm.UploadFcmIdJobIntentService;
import pl.brilevio.gcm.UploadFcmIdJobIntentServiceInjector;
import schedulers.SchedulerProvider;
import analytics.FirebaseAnalyticsManager;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;
import ui.brand.BrandFilterFragment;
import ui.brand.BrandFilterInjector;
import ui.prize.PrizeDetailsFragment;
import ui.prize.PrizeRepositoryInjector;

/**
 * The app's object graph, written by hand in the shape Dagger would generate for AppComponent
 * (no annotation processor runs on this tree). Each binding the modules in app.di3 give is a
 * provider over the existing factory; the ones Dagger would scope are wrapped in DoubleCheck, so
 * the component hands out one instance of them for its whole life (one component per process,
 * made in BrilevioApplication.onCreate). The inject methods fill each screen's fields through the
 * screen's Injector class, as Dagger's MembersInjectors did.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * This is the only module supplied from outside; the application and context providers read
     * it.
     */
    private final AppModule appModule;
    /**
     * The other modules are created with the component, one instance each, and that instance is
     * passed to every provide call of its module, so any state a module keeps is shared across its
     * bindings.
     */
    private final StorageModule storageModule = new StorageModule();
    private final StorageModule2 storageModule2 = new StorageModule2();
    private final StorageAdapterModule storageAdapterModule = new StorageAdapterModule();
    private final CoreModule coreModule = new CoreModule();
    private final AdModule adModule = new AdModule();
    private final AnalyticsModule analyticsModule = new AnalyticsModule();
    private final ClockModule clockModule = new ClockModule();
    private final ConfigModule configModule = new ConfigModule();
    private final ConfigModule2 configModule2 = new ConfigModule2();
    private final DataModule dataModule = new DataModule();
    private final InstallReferrerModule installReferrerModule = new InstallReferrerModule();
    private final MiscDatabaseModule miscDatabaseModule = new MiscDatabaseModule();
    private final NavigationModule navigationModule = new NavigationModule();
    private final NotificationStatsModule notificationStatsModule = new NotificationStatsModule();
    private final QueueModule queueModule = new QueueModule();
    private final ReportModule reportModule = new ReportModule();
    private final SettingsModule settingsModule = new SettingsModule();
    private final SettingsModule2 settingsModule2 = new SettingsModule2();
    private final SettingsSectionModule settingsSectionModule = new SettingsSectionModule();
    private final SyncModule syncModule = new SyncModule();

    // Raw providers, as in SdkComponent; get() results are cast where they are used.
    private Provider application;
    /**
     * Like every provider field here, this is set exactly once in initialize() and is not final
     * because a method, not the constructor body, assigns it; a read before initialize() finishes
     * would see null.
     */
    private Provider context;
    private Provider dataStorage;
    private Provider userPreferences;
    private Provider npsStorage;
    private Provider rateDialogStorage;
    private Provider timeStorage;
    private Provider settingsStorage;
    private Provider advertisingIdProvider;
    private Provider toggleSource;
    private Provider gdprState;
    private Provider apiConfig;
    private Provider clock;
    private Provider schedulerProvider;
    private Provider ioDispatcher;
    private Provider applicationScope;
    private Provider dataStore;
    private Provider folderRepository;
    private Provider browsingHistory;
    private Provider dataService;
    private Provider settings;
    private Provider newSection;
    private Provider newItemChecker;
    private Provider qponLikes;
    private Provider folderLikes;
    private Provider leafletLikes;
    private Provider likesFormatter;
    private Provider likesCounter;
    private Provider favoriteStateManager;
    private Provider adPolicy;
    private Provider eventFilter;
    private Provider sessionFilter;
    private Provider productRequestManager;
    private Provider itemRequestManager;
    private Provider locationProvider;
    private Provider userAgentSupplier;
    private Provider deviceInfoSource;
    private Provider adSdk;
    private Provider adRepository;
    private Provider externalUrlRunner;
    private Provider userAgentSource;
    private Provider statsManager;
    private Provider firebaseAnalyticsManager;
    private Provider firebaseAnalytics;
    private Provider facebookEventTracker;
    private Provider profileParams;
    private Provider profileSession;
    private Provider eventBus;
    private Provider reportClient;
    private Provider apiCallWrapper;
    private Provider miscDatabase;
    private Provider seenPageDao;
    private Provider activityResolver;
    private Provider intentLauncher;
    private Provider pushTrackHandler;
    private Provider remoteNotificationTrackHandler;
    private Provider brandsNotificationTrackHandler;
    private Provider extraHandler;
    private Provider promptEligibility;
    private Provider userSession;
    private Provider editorProvider;
    private Provider sharedPrefsStorage;
    private Provider lastLocationTimestampUpdater;
    private Provider installReferrerConnector;
    private Provider topicSubscriptions;
    private Provider deepLinkUrlBuilder;
    private Provider deepLinkResolver;
    // Location permission screens.
    private Provider permissionsChecker;
    /**
     * Combines the background-aware and foreground-only state providers; it is not wrapped, so
     * each get() goes through its factory again.
     */
    private Provider permissionStateProvider;
    private Provider locationPermissionStateUpdater;
    private Provider allowLocationPressedStateUpdater;
    private Provider versionValidator;

    /**
     * initialize() runs inside the constructor, so the component is complete before create()
     * returns it, and no getter checks for a null provider.
     */
    private AppComponentImpl(AppModule appModule) {
        this.appModule = appModule;
        initialize();
    }

    /** The entry point: {@code AppComponentImpl.factory().create(new AppModule(app))}. */
    public static AppComponent.Factory factory() {
        // Each call returns a new Factory, and each create() a new component whose wrapped
        // providers hold their own instances; providers backed by getInstance() still reach the
        // same object from any component.
        return new Factory();
    }

    /** Same as factory().create, typed so the application also gets androidInjector(). */
    public static AppComponentImpl create(AppModule appModule) {
        // checkNotNull throws NullPointerException here, instead of a later failure inside
        // initialize().
        Preconditions.checkNotNull(appModule);
        return new AppComponentImpl(appModule);
    }

    /**
     * Used by factory(); it builds the component exactly as create() does but exposes only the
     * interface type.
     */
    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return new AppComponentImpl(appModule);
        }
    }

    /** One instance per component: the factory runs on the first get() only. */
    @SuppressWarnings("unchecked")
    private static Provider scoped(Provider provider) {
        // DoubleCheck uses double-checked locking, so concurrent first get() calls still run the
        // factory once; it returns a provider unchanged if that provider is already a DoubleCheck.
        return DoubleCheck.provider(provider);
    }

    /**
     * The cast is unchecked because T is erased, so a provider of the wrong type fails with
     * ClassCastException where the result is assigned, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T> T get(Provider provider) {
        return (T) provider.get();
    }

    /**
     * Builds the providers; a provider must be assigned above every line that hands it on. Nothing
     * is created here: a DoubleCheck runs its factory on the first get() and then keeps the result.
     */
    private void initialize() {
        // Not wrapped here, so each get() goes back to appModule.
        application = ApplicationFactory.create(appModule);
        context = ContextFactory.create(appModule);

        // Storages: each is a process-wide singleton behind getInstance, scoped here as well.
        dataStorage = DoubleCheck.provider(ContextStorageFactory.create(storageModule, context));
        // dataStorage and userPreferences must be assigned before the factory calls at the end of
        // this block, because those calls receive the two provider objects.
        userPreferences = DoubleCheck.provider(MainStorageFactory.create(storageModule, context));
        // scoped() and DoubleCheck.provider wrap in the same way; a lambda is used where the
        // provide method wants a value, and its get(context) runs only on the first call.
        npsStorage = scoped(() -> PreferenceStoreBinding.providePreferenceStoreBinding(storageModule, get(context)));
        rateDialogStorage = scoped(() -> LocalStoreBinding.provideLocalStoreBinding(storageModule, get(context)));
        timeStorage = scoped(() -> ReadStoreBinding.provideReadStoreBinding(storageModule, get(context)));
        settingsStorage = scoped(() -> StorageManagerBinding.provideStorageManagerBinding(storageModule, get(context)));
        // Not wrapped, so each get() calls the factory again over the one wrapped storage.
        advertisingIdProvider = StorageFactory.create(storageModule, dataStorage);
        toggleSource = StorageHandleFactory.create(storageModule, userPreferences);
        // Each get() builds a new adapter over the shared preferences, which is what each login
        // screen and ConsentChecker below receive.
        gdprState = () -> StorageAdapterBinding.provideStorageAdapterBinding(storageAdapterModule, get(userPreferences));
        // adSdk, deviceInfoSource and the ProxiPlatform lambda all read this one ApiConfig
        // instance.
        apiConfig = DoubleCheck.provider(StorageFactory2.create(storageModule2));

        // Time and threads.
        clock = DoubleCheck.provider(ClockFactory.create(clockModule));
        schedulerProvider = scoped(() -> SchedulerProviderFactory.provideConfig(configModule2));
        // Each get() calls provideConfigBinding again; applicationScope below reads the dispatcher
        // only once, on its own first get(), and its SupervisorJob(null) has no parent job.
        ioDispatcher = () -> ConfigBinding.provideConfigBinding(configModule);
        // Lives as long as the process; a failing child does not cancel the others.
        applicationScope = scoped(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus((CoroutineDispatcher) get(ioDispatcher))));

        // Data the screens share; these classes keep their own single instance.
        dataStore = DataStore::getInstance;
        // A method reference can serve as a Provider because Provider has one abstract method;
        // nothing is created until a getter calls it.
        folderRepository = FolderRepository::getInstance;
        // Reads the cache of the current DataStore instance on every get(); a screen that stores
        // the result keeps that cache object.
        browsingHistory = () -> DataStore.getInstance().getCache();
        // Not scoped: the API client may be configured again (base URL) after the graph is made.
        dataService = () -> ApiClientProvider.getInstance().getRetrofit().create(DataService.class);
        // Each dataService get() returns a new Retrofit proxy. settings, newSection and
        // newItemChecker form a chain of factory calls, so they must be assigned in this order
        // after dataStorage; none of them is wrapped here.
        settings = SettingsFactory.create(settingsModule, dataStorage);
        newSection = NewSectionFactory.create(settingsModule, settings);
        newItemChecker = SectionStateFactory.create(settingsSectionModule, newSection);

        // Likes and favourites.
        qponLikes = DoubleCheck.provider(DataServiceFactory.create(dataModule, folderRepository, dataService));
        folderLikes = DoubleCheck.provider(CachedDataServiceFactory.create(dataModule, folderRepository, dataService));
        leafletLikes = DoubleCheck.provider(RemoteDataServiceFactory.create(dataModule, folderRepository, dataService));
        likesFormatter = ServiceHolderFactory.create(dataModule);
        // Takes the three likes providers and likesFormatter, so it must come after them; all
        // three likes services share the same repository and data service providers.
        likesCounter = DoubleCheck.provider(CompositeServiceFactory.create(dataModule, qponLikes, folderLikes, leafletLikes, likesFormatter));
        // Takes only the repository provider; unlike the likes services, it is not given the data
        // service.
        favoriteStateManager = DoubleCheck.provider(SyncServiceFactory.create(dataModule, folderRepository));

        // Ad requests for lists.
        adPolicy = scoped(() -> AdPolicyFactory.provideAdPolicy(adModule));
        // eventFilter feeds only productRequestManager and sessionFilter feeds only
        // itemRequestManager; since only those wrapped managers read them, each filter is built
        // once, and both managers share the one adPolicy.
        eventFilter = () -> AdStoreFactory.provideAdStore(adModule, get(browsingHistory), get(newItemChecker));
        sessionFilter = () -> AdCacheFactory.provideAdCache(adModule, get(browsingHistory), get(newItemChecker));
        // schedulerProvider, the filter and adPolicy are read once, on the manager's first get().
        productRequestManager = scoped(() -> AdRequesterFactory.provideAdRequester(adModule, get(schedulerProvider), get(eventFilter), get(adPolicy)));
        itemRequestManager = scoped(() -> AdLoaderFactory.provideAdLoader(adModule, get(schedulerProvider), get(sessionFilter), get(adPolicy)));

        // Ad server SDK.
        locationProvider = LocationProviderFactory.create(coreModule, context);
        userAgentSupplier = DoubleCheck.provider(UserAgentFactory.create(coreModule));
        // adSdk takes deviceInfoSource and userAgentSupplier, and deviceInfoSource takes
        // locationProvider, so these lines must keep this order.
        deviceInfoSource = DoubleCheck.provider(AdInfoProviderFactory.create(coreModule, context, advertisingIdProvider, locationProvider, toggleSource, apiConfig));
        adSdk = DoubleCheck.provider(AdServerFactory.create(coreModule, context, deviceInfoSource, apiConfig, userAgentSupplier));
        // adRepository and externalUrlRunner both wrap the one adSdk instance, which is built by
        // whichever of them is read first.
        adRepository = scoped(() -> AdServerApiFactory.provideAdServerApi(coreModule, get(adSdk)));
        externalUrlRunner = scoped(() -> AdStorageFactory.provideAdStorage(coreModule, get(adSdk)));
        // profileParams below takes this provider, so the analytics block must come after this
        // one.
        userAgentSource = DoubleCheck.provider(AdServerConfigFactory.create(coreModule, adSdk));

        // Analytics: one bus dispatching to Firebase, Facebook and CleverTap.
        statsManager = DoubleCheck.provider(StatsManagerFactory.create(analyticsModule));
        // statsManager feeds this provider, which in turn feeds firebaseAnalytics; getAnalytics()
        // returns this middle link, not firebaseAnalytics.
        firebaseAnalyticsManager = DoubleCheck.provider(StatsProviderFactory.create(analyticsModule, statsManager));
        firebaseAnalytics = DoubleCheck.provider(FirebaseAnalyticsFactory.create(analyticsModule, firebaseAnalyticsManager));
        facebookEventTracker = DoubleCheck.provider(HelperProviderFactory.create(analyticsModule, application));
        profileParams = DoubleCheck.provider(CleverTapStatsFactory.create(analyticsModule, toggleSource, advertisingIdProvider, userAgentSource));
        // ProfileParamsConverterProvider.getInstance() runs now, while initialize() executes, not
        // on the first get().
        profileSession = DoubleCheck.provider(CleverTapClientFactory.create(analyticsModule, application, profileParams,
                ProfileParamsConverterProvider.getInstance()));
        // getEventBus() returns this one instance; it is assigned last in its block because it
        // takes three providers built just above.
        eventBus = DoubleCheck.provider(AnalyticsTrackerFactory.create(analyticsModule, firebaseAnalytics, facebookEventTracker, profileSession));

        // Reports, seen pages.
        reportClient = scoped(() -> ReportClientFactory.provideReportClient(reportModule));
        // Reads reportClient and the FolderRepository singleton once, on its first get().
        apiCallWrapper = scoped(() -> ReporterFactory.provideReporter(reportModule, get(folderRepository), get(reportClient)));
        // seenPageDao is taken from this one wrapped database, and seenPageDao is wrapped too, so
        // getSeenPageDao returns the same DAO on every call.
        miscDatabase = DoubleCheck.provider(MiscDatabaseFactory.create(miscDatabaseModule, context));
        seenPageDao = DoubleCheck.provider(MiscDaoFactory.create(miscDatabaseModule, miscDatabase));

        // Intents: the launcher tries the newspaper screen, then the app's deep links, its www
        // links and finally any app that views the URL.
        activityResolver = scoped(() -> PackageManagerBinding.providePackageManagerBinding(navigationModule, get(context)));
        // Built on the first get() only; all four handlers receive the one wrapped
        // activityResolver, and provideQueueA receives what provideQueueD returns.
        intentLauncher = scoped(() -> QueueAFactory.provideQueueA(queueModule,
                QueueDFactory.provideQueueD(queueModule,
                        CommonProvidesModule.provideCommon(navigationModule, get(activityResolver)),
                        ViewIntentBinding.provideViewIntentBinding(navigationModule, get(activityResolver)),
                        DeepLinkBinding.provideDeepLinkBinding(navigationModule, get(activityResolver)),
                        IntentBinding.provideIntentBinding(navigationModule, get(activityResolver)))));

        // Push extras read when a notification opens a screen.
        pushTrackHandler = scoped(() -> TbStatsFactory.provideTbStats(notificationStatsModule));
        remoteNotificationTrackHandler = scoped(() -> GcmStatsFactory.provideGcmStats(notificationStatsModule));
        brandsNotificationTrackHandler = scoped(() -> BrandStatsFactory.provideBrandStats(notificationStatsModule));
        // Each notification handler is wrapped and extraHandler reads all three once, so every
        // BaseActivity receives the same handler graph.
        extraHandler = scoped(() -> StatsSenderFactory.provideStatsSender(notificationStatsModule,
                get(remoteNotificationTrackHandler), get(pushTrackHandler), get(brandsNotificationTrackHandler)));

        // Each get() builds a new object over the wrapped rate-dialog storage, preferences and
        // clock, so MainTabsFragment gets a fresh one on each injection.
        promptEligibility = () -> SyncFactory.provideSync(syncModule, get(rateDialogStorage), get(userPreferences), get(clock));
        // Each get() calls provideSettings again; injectUploadFcmIdService calls it twice, once
        // for PushRegistrar and once for the service field.
        userSession = () -> SettingsFactory2.provideSettings(settingsModule2);
        editorProvider = PrefsNameProvider.create();
        // This one preference store is shared by lastLocationTimestampUpdater and
        // allowLocationPressedStateUpdater.
        sharedPrefsStorage = DoubleCheck.provider(PrefsStoreFactory.create(application, editorProvider));
        // Shares the wrapped clock with promptEligibility, RatingPresenter and both clock getters.
        lastLocationTimestampUpdater = EventDispatcherFactory.create(sharedPrefsStorage, clock);
        // Each get() builds a new connector with its own handler and deep-link handler, over the
        // wrapped time storage and preferences.
        installReferrerConnector = () -> new InstallReferrerConnector(
                InstallReferrerBinding.provideInstallReferrerBinding(installReferrerModule, get(application)),
                new InstallReferrerHandler(get(timeStorage), get(userPreferences),
                        new InstallReferrerDeeplinkHandler(get(application))));
        // Each get() returns a new subscriptions object, so BrandNotifier and the FCM upload
        // service each receive their own.
        topicSubscriptions = () -> new TopicSubscriptions((Context) get(context));
        // These are constructor references: each class is built with no arguments on the first
        // get() and then reused.
        deepLinkUrlBuilder = scoped(DeepLinkUrlBuilder::new);
        deepLinkResolver = scoped(DeepLinkResolver::new);

        // Location permission state: API 29+ asks for background location too.
        permissionsChecker = () -> new PermissionsChecker((Context) get(context));
        // permissionsChecker gives a new checker on each get(). This foreground checker is one
        // provider object passed to both state providers, and as a local it is reachable only from
        // within initialize().
        Provider foregroundChecker = ForegroundLocationCheckerFactory.create();
        // LocationHandler::new supplies a fresh LocationHandler each time it is read;
        // permissionStateProvider itself is not wrapped here.
        permissionStateProvider = PermissionStateProviderFactory.create(
                LocationHandler::new,
                LocationPermissionStateProviderFactory.create(permissionsChecker, foregroundChecker, BackgroundLocationCheckerFactory.create()),
                ForegroundOnlyPermissionStateProviderFactory.create(permissionsChecker, foregroundChecker));
        // Not wrapped here; the inner lambda calls ProxiPlatform.getInstance only when it is read,
        // which is after apiConfig has been assigned, and takes the API key from that ApiConfig
        // instance.
        locationPermissionStateUpdater = LocationPermissionStateUpdaterFactory.create(permissionStateProvider,
                ProxiCloudPermissionStateUpdaterFactory.create(
                        // The proximity SDK is keyed with the app's API key (guess: the module
                        // that gave the platform is not in the tree).
                        () -> ProxiPlatform.getInstance((Context) get(context), ((ApiConfig) get(apiConfig)).getApiKey())),
                UserParamsUpdaterFactory.create(CleverTapProfileUpdaterProvider.create(profileSession), LocationStateParamsConverterFactory.create()));
        // Each get() builds a new updater, always over the one sharedPrefsStorage instance.
        allowLocationPressedStateUpdater = () -> new AllowLocationPressedStateUpdater(get(sharedPrefsStorage));
        // getInstance() runs during initialize(), and the provider it returns is reused for every
        // location dialog.
        versionValidator = VersionValidatorProvider.getInstance();
    }

    /**
     * Each call makes a new service proxy, so a later change to the client is picked up; the FCM
     * upload, profile fetch and GDPR services use it.
     */
    private <T> T api(Class<T> service) {
        return ApiClientProvider.getInstance().getRetrofit().create(service);
    }

    // ---- CoreComponent ----

    @Override
    public CoroutineScope getApplicationScope() {
        // Returns the same scope on every call; the scope and its dispatcher are built on the
        // first call.
        return get(applicationScope);
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        // Not cached: each call goes through provideConfigBinding.
        return get(ioDispatcher);
    }

    @Override
    public BrowsingHistory getBrowsingHistory() {
        return get(browsingHistory);
    }

    @Override
    public EventBus getEventBus() {
        return get(eventBus);
    }

    @Override
    public FavoriteStateManager getFavoriteStateManager() {
        return get(favoriteStateManager);
    }

    @Override
    public FolderRepository getFolderRepository() {
        // Returns the same object as FolderRepository.getInstance().
        return get(folderRepository);
    }

    @Override
    public ItemRequestManager getItemRequestManager() {
        return get(itemRequestManager);
    }

    @Override
    public LikesCounter getLikesCounter() {
        return get(likesCounter);
    }

    @Override
    public NewItemChecker getNewItemChecker() {
        return get(newItemChecker);
    }

    @Override
    public NpsStorage getNpsStorage() {
        return get(npsStorage);
    }

    @Override
    public ProductRequestManager getProductRequestManager() {
        return get(productRequestManager);
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return get(schedulerProvider);
    }

    @Override
    public SeenPageDao getSeenPageDao() {
        return get(seenPageDao);
    }

    @Override
    public Settings getSettings() {
        return get(settings);
    }

    @Override
    public Clock getTimeProvider() {
        // Returns the same clock instance as getClock().
        return get(clock);
    }

    // ---- AppComponent getters ----

    @Override
    public ApiCallWrapper getApiCallWrapper() {
        return get(apiCallWrapper);
    }

    @Override
    public RateDialogStorage getRateDialogStorage() {
        return get(rateDialogStorage);
    }

    @Override
    public DataStorage getDataStorage() {
        return get(dataStorage);
    }

    @Override
    public FirebaseAnalyticsManager getAnalytics() {
        // Returns firebaseAnalyticsManager, which is also the object SettingsActivity's
        // PushManager is built over.
        return get(firebaseAnalyticsManager);
    }

    @Override
    public DeepLinkResolver getDeepLinkResolver() {
        return get(deepLinkResolver);
    }

    @Override
    public IntentLauncher getIntentLauncher() {
        return get(intentLauncher);
    }

    @Override
    public DataService getDataService() {
        // Not cached: each call returns a new service proxy.
        return get(dataService);
    }

    @Override
    public ToggleSource getToggleSource() {
        // Not wrapped here, so each call goes through StorageHandleFactory's provider over the
        // shared preferences.
        return get(toggleSource);
    }

    @Override
    public ExternalUrlRunner getExternalUrlRunner() {
        return get(externalUrlRunner);
    }

    @Override
    public UserPreferences userPreferences() {
        return get(userPreferences);
    }

    @Override
    public SettingsStorage getSettingsStorage() {
        return get(settingsStorage);
    }

    @Override
    public InstallReferrerConnector getInstallReferrerConnector() {
        // Builds a new connector, handler and deep-link handler on every call.
        return get(installReferrerConnector);
    }

    @Override
    public ApiConfig getApiConfig() {
        return get(apiConfig);
    }

    @Override
    public AdRepository getAdRepository() {
        // Built from adSdk on the first call, which also builds the ad server SDK if no other
        // provider has done so yet.
        return get(adRepository);
    }

    @Override
    public DeepLinkUrlBuilder getDeepLinkUrlBuilder() {
        return get(deepLinkUrlBuilder);
    }

    @Override
    public DataStore dataStore() {
        return get(dataStore);
    }

    @Override
    public Clock getClock() {
        return get(clock);
    }

    @Override
    public CompositeExtraHandler getExtraHandler() {
        // This is the handler every BaseActivity receives through inject(BaseActivity).
        return get(extraHandler);
    }

    /** Hands the proximity SDK the app's location privilege; the first call starts the SDK. */
    public LocationPermissionStateUpdater getLocationPermissionStateUpdater() {
        // Not part of the AppComponent interface, so callers need the AppComponentImpl type that
        // create() returns; the updater is rebuilt through its factories on each call.
        return get(locationPermissionStateUpdater);
    }

    // ---- Android injection (the two Kotlin location dialogs) ----

    /**
     * The injector the application returns from androidInjector(): it knows the classes that
     * call AndroidSupportInjection.inject, and fails for any other.
     */
    public DispatchingAndroidInjector<Object> androidInjector() {
        // Builds a new map and injector on every call, including each inject(Object) call. Each
        // value is a provider of a factory whose create() ignores its argument and returns a
        // method reference on this component.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new HashMap<>();
        byClass.put(LocationPermissionDialog.class,
                () -> (AndroidInjector.Factory<LocationPermissionDialog>) dialog -> this::injectLocationPermissionDialog);
        byClass.put(LocationPermissionDialogFragment.class,
                () -> (AndroidInjector.Factory<LocationPermissionDialogFragment>) dialog -> this::injectLocationPermissionDialogFragment);
        // The string-keyed map is empty, so only the two classes above resolve;
        // DispatchingAndroidInjector calls create(instance) and then inject(instance) on the
        // result.
        return DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }

    private void injectLocationPermissionDialog(LocationPermissionDialog dialog) {
        // Builds a new view-model factory for each dialog; it receives the providers themselves,
        // so the updaters and the bus are read when the factory asks for them, not here.
        app.location.permission3.LocationFragmentInjector.injectViewModelFactory(dialog,
                (LocationPermissionViewModel.LocationViewModelFactory) LocationViewModelFactoryProvider.create(
                        new LocationViewModelProviders(lastLocationTimestampUpdater, allowLocationPressedStateUpdater,
                                versionValidator, locationPermissionStateUpdater, eventBus)).get());
        // Each dialog gets its own LocationHandler in this field; the versionValidator provider is
        // used only inside the view-model factory.
        app.location.permission3.LocationFragmentInjector.injectVersionValidator(dialog, new LocationHandler());
    }

    private void injectLocationPermissionDialogFragment(LocationPermissionDialogFragment dialog) {
        // Follows the same pattern as the dialog above with a smaller set of providers: no
        // allow-pressed updater and no version validator.
        LocationInjector.injectHandler(dialog, new LocationHandler());
        LocationInjector.injectFactory(dialog, (LocationViewModel.Factory) FactoryAdapter.createProvider(
                LocationViewModelFactory.create(lastLocationTimestampUpdater, locationPermissionStateUpdater, eventBus)).get());
    }

    /**
     * Raw AndroidInjector's inject: an instance with no overload of its own (the application)
     * goes to the dispatching injector, which throws for a class it doesn't know.
     */
    @Override
    public void inject(Object instance) {
        // An Application returns here without injection and never reaches the dispatching
        // injector; any class other than the two dialogs makes that injector throw
        // IllegalArgumentException.
        if (instance instanceof Application) {
            return;
        }
        androidInjector().inject(instance);
    }

    // ---- inject methods ----

    @Override
    public void inject(LoginFragment fragment) {
        // Getters resolve at injection time and the wrapped ones return the component's single
        // instance, so this fragment shares the bus with every other screen.
        LoginFragmentInjector.injectPresenter(fragment, getEventBus());
    }

    @Override
    public void inject(EmailLoginFragment fragment) {
        // gdprState is not wrapped, so each injection gets a new adapter over the same
        // preferences.
        EmailLoginFragmentInjector.injectDataStore(fragment, get(gdprState));
        EmailLoginFragmentInjector.injectAnalytics(fragment, getEventBus());
    }

    @Override
    public void inject(LoginChoiceFragment fragment) {
        LoginChoiceFragmentInjector.injectDataStore(fragment, get(gdprState));
    }

    @Override
    public void inject(SocialLoginFragment fragment) {
        SocialLoginFragmentInjector.injectAnalytics(fragment, getEventBus());
    }

    @Override
    public void inject(app.ui.folder.FolderListFragment fragment) {
        // Browsing history is re-read from DataStore; the other four are the component's single
        // instances.
        app.ui.folder.FolderListFragmentInjector.injectCacheStore(fragment, getBrowsingHistory());
        app.ui.folder.FolderListFragmentInjector.injectUserStore(fragment, getLikesCounter());
        app.ui.folder.FolderListFragmentInjector.injectRepository(fragment, getFavoriteStateManager());
        app.ui.folder.FolderListFragmentInjector.injectProfileStore(fragment, getEventBus());
        app.ui.folder.FolderListFragmentInjector.injectFilterStore(fragment, getProductRequestManager());
    }

    @Override
    public void inject(NpsActivity activity) {
        NpsActivityInjector.injectEventBus(activity, getEventBus());
        // The NPS storage is wrapped, so every NpsActivity instance shares it.
        NpsActivityInjector.injectStorage(activity, getNpsStorage());
    }

    @Override
    public void inject(NewOffersBroadcastReceiver receiver) {
        NewOffersReceiverInjector.setNotifier(receiver, getEventBus());
    }

    @Override
    public void inject(ShakeFragment fragment) {
        ShakeFragmentInjector.injectComponent(fragment, getEventBus());
    }

    @Override
    public void inject(VideoAdFragment fragment) {
        // Receives the same launcher and URL runner instances that ImageAdFragment gets.
        VideoAdFragmentSetter.setAnalytics(fragment, getIntentLauncher());
        VideoAdFragmentSetter.setAdDataSource(fragment, getExternalUrlRunner());
    }

    @Override
    public void inject(ImageAdFragment fragment) {
        ImageAdFragmentSetter.setAnalytics(fragment, getIntentLauncher());
        ImageAdFragmentSetter.setAdDataSource(fragment, getExternalUrlRunner());
    }

    @Override
    public void injectMainTabs(MainTabsFragment fragment) {
        FragmentFieldInjector.injectNavigator(fragment, getEventBus());
        FragmentFieldInjector.injectRatingDialog(fragment, getFavoriteStateManager());
        // promptEligibility is not wrapped, so each injection builds a new object over the shared
        // storage and clock.
        FragmentFieldInjector.injectRateUsGate(fragment, get(promptEligibility));
    }

    @Override
    public void inject(RateFragment fragment) {
        RateFragmentInjector.injectRouter(fragment, getEventBus());
    }

    @Override
    public void inject(IntervalFragment fragment) {
        IntervalFragmentInjector.injectRouter(fragment, getEventBus());
    }

    @Override
    public void inject(MenuFragment fragment) {
        MenuFragmentInjector.injectRouter(fragment, getEventBus());
    }

    @Override
    public void injectFolderFragment(FolderFragment fragment) {
        FolderFragmentInjector.injectPreferences(fragment, getBrowsingHistory());
        FolderFragmentInjector.injectEventDispatcher(fragment, getEventBus());
    }

    @Override
    public void injectFolderListFragment(FolderListFragment fragment) {
        FolderListFragmentInjector.injectEventDispatcher(fragment, getEventBus());
        FolderListFragmentInjector.injectPreferences(fragment, getBrowsingHistory());
    }

    @Override
    public void injectUploadFcmIdService(UploadFcmIdJobIntentService service) {
        // The token updater and registrar are new for each service instance; api() makes a new
        // MiscellaneousService proxy, while profileSession is the shared session.
        UploadFcmIdJobIntentServiceInjector.injectTokenUpdater(service,
                new TokenUpdater((ProfileSession) get(profileSession), userPreferences(), getToggleSource()));
        UploadFcmIdJobIntentServiceInjector.injectTokenStore(service,
                new PushRegistrar(api(MiscellaneousService.class), userPreferences(), get(userSession)));
        UploadFcmIdJobIntentServiceInjector.injectFcmTokenProvider(service, new FcmTokenProvider());
        // topicSubscriptions is not wrapped, so the service gets its own instance.
        UploadFcmIdJobIntentServiceInjector.injectSessionTracker(service, get(topicSubscriptions));
        // This is a second get(userSession), so this field and PushRegistrar's argument come from
        // separate provideSettings calls.
        UploadFcmIdJobIntentServiceInjector.injectUserSession(service, get(userSession));
    }

    @Override
    public void injectRichImageService(GcmRichImageIntentService service) {
        GcmRichImageIntentServiceInjector.injectEventBus(service, getEventBus());
    }

    @Override
    public void inject(BrandsFragment fragment) {
        BrandsFragmentInjector.setEventTracker(fragment, getEventBus());
        BrandsFragmentInjector.setFavoritesManager(fragment, getFavoriteStateManager());
    }

    /** Fills only PrizeBaseFragment's own field, also for its subclasses. */
    @Override
    public void inject(PrizeBaseFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, getEventBus());
    }

    @Override
    public void injectPrizeDetailsFragment(PrizeDetailsFragment fragment) {
        PrizeRepositoryInjector.injectRepository(fragment, getEventBus());
    }

    @Override
    public void inject(LocationFragment fragment) {
        // Each fragment gets a new BooleanFlag.
        LocationFragmentInjector.injectPresenter(fragment, new BooleanFlag());
        // Each injection builds a new state provider through the factory chain set up in
        // initialize().
        LocationFragmentInjector.injectPermissionStatus(fragment, get(permissionStateProvider));
    }

    @Override
    public void inject(LocationActivity activity) {
        LocationActivityInjector.injectEventTracker(activity, getEventBus());
    }

    @Override
    public void inject(BrandsSettingsActivity activity) {
        // Each activity gets a new BrandNotifier over the shared bus and its own topic
        // subscriptions.
        BrandsSettingsInjector.injectBrandUseCase(activity, new BrandNotifier(getEventBus(), get(topicSubscriptions)));
    }

    @Override
    public void inject(SettingsActivity activity) {
        SettingsActivityInjector.injectSettingsStorage(activity, getSettingsStorage());
        SettingsActivityInjector.injectNavigator(activity, getEventBus());
        // PushManager is built over getAnalytics(), the firebaseAnalyticsManager instance, not
        // over the event bus.
        SettingsActivityInjector.injectPushManager(activity, new PushManager(getAnalytics()));
    }

    @Override
    public void inject(HomeFragment fragment) {
        HomeFragmentInjector.setPrefs(fragment, getFavoriteStateManager());
    }

    @Override
    public void inject(ScheduledNotificationReceiver receiver) {
        ScheduledNotificationReceiverAccess.setScheduler(receiver, getEventBus());
    }

    @Override
    public void injectSearchSuggestionsActivity(SearchSuggestionsActivity activity) {
        SearchActivityBinder.injectEventBus(activity, getEventBus());
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment fragment) {
        // Seven fields are set: browsing history is re-read, settings comes from a provider not
        // wrapped here, and the rest are single instances.
        SearchFragmentInjector.setPreferences(fragment, getBrowsingHistory());
        SearchFragmentInjector.setCityProvider(fragment, getProductRequestManager());
        SearchFragmentInjector.setRouter(fragment, getLikesCounter());
        SearchFragmentInjector.setAnalytics(fragment, getFavoriteStateManager());
        SearchFragmentInjector.setEventBus(fragment, getEventBus());
        SearchFragmentInjector.setLocationProvider(fragment, getItemRequestManager());
        SearchFragmentInjector.setSettings(fragment, getSettings());
    }

    @Override
    public void injectSearchResults(app.search2.SearchResultsFragment fragment) {
        // Receives the same six objects as the other SearchResultsFragment, without settings.
        SearchResultsFragmentInjector.injectAccountProvider(fragment, getBrowsingHistory());
        SearchResultsFragmentInjector.injectSyncService(fragment, getProductRequestManager());
        SearchResultsFragmentInjector.injectActivityProvider(fragment, getLikesCounter());
        SearchResultsFragmentInjector.injectBrilevioService(fragment, getFavoriteStateManager());
        SearchResultsFragmentInjector.injectAnalyticsProvider(fragment, getEventBus());
        SearchResultsFragmentInjector.injectConnectionProvider(fragment, getItemRequestManager());
    }

    @Override
    public void inject(SearchFiltersFragment fragment) {
        SearchFiltersFragmentInjector.injectEventBus(fragment, getEventBus());
    }

    @Override
    public void inject(FavoriteSyncChangeIntentService service) {
        FavoriteSyncChangeInjector.injectSyncComponents(service, getFavoriteStateManager());
    }

    @Override
    public void inject(FetchingProfileJobIntentService service) {
        // Each service gets a new UserService proxy, and its ConsentChecker wraps a new GDPR state
        // adapter.
        FetchingProfileInjector.setUserService(service, api(UserService.class));
        FetchingProfileInjector.setUserSession(service, get(userSession));
        FetchingProfileInjector.setProfileRefreshPolicy(service, new ConsentChecker(get(gdprState)));
    }

    @Override
    public void inject(SendGdprIntentService service) {
        // Each service gets a new syncer over the shared preferences and a new GdprService proxy.
        SendGdprInjector.injectGdprSyncer(service, new GdprConsentSyncer(userPreferences(), api(GdprService.class)));
    }

    @Override
    public void inject(NewspapersActivity activity) {
        ErrorReporterBinder.setErrorReporter(activity, getIntentLauncher());
    }

    @Override
    public void inject(PhotoFragment fragment) {
        PhotoFragmentHelper.setPresenter(fragment, getEventBus());
    }

    @Override
    public void inject(folder2.FolderFragment fragment) {
        // Receives the same six objects as app.search2.SearchResultsFragment.
        folder2.FolderFragmentInjector.injectRepository(fragment, getBrowsingHistory());
        folder2.FolderFragmentInjector.injectTracker(fragment, getProductRequestManager());
        folder2.FolderFragmentInjector.injectNavigator(fragment, getLikesCounter());
        folder2.FolderFragmentInjector.injectPrefs(fragment, getFavoriteStateManager());
        folder2.FolderFragmentInjector.injectImageLoader(fragment, getEventBus());
        folder2.FolderFragmentInjector.injectLifecycleTracker(fragment, getItemRequestManager());
    }

    @Override
    public void inject(ui.folder.FolderFragment fragment) {
        // Receives five of those six objects, without productRequestManager.
        ui.folder.FolderFragmentInjector.setRepository(fragment, getFavoriteStateManager());
        ui.folder.FolderFragmentInjector.setAdapterSource(fragment, getLikesCounter());
        ui.folder.FolderFragmentInjector.setListenerHolder(fragment, getItemRequestManager());
        ui.folder.FolderFragmentInjector.setDataSource(fragment, getBrowsingHistory());
        ui.folder.FolderFragmentInjector.setImageLoader(fragment, getEventBus());
    }

    @Override
    public void inject(app.ui.dialog2.LoginDialogFragment fragment) {
        // Both login dialog classes get a new GDPR state adapter, just as the login fragments do.
        app.ui.dialog2.LoginDialogBinder.bind(fragment, get(gdprState));
    }

    @Override
    public void injectLoginDialog(LoginDialogFragment fragment) {
        LoginDialogInjector.injectStorage(fragment, get(gdprState));
    }

    @Override
    public void inject(RatingDialogFragment fragment) {
        // Each dialog gets a new presenter over the shared rate-dialog storage and clock, the same
        // two that feed promptEligibility.
        RatingDialogInjector.setPresenter(fragment, new RatingPresenter(getRateDialogStorage(), getClock()));
    }

    @Override
    public void injectProfileMenu(ProfileMenuFragment fragment) {
        // folderRepository returns FolderRepository.getInstance(), so this is the repository
        // shared across the process.
        ProfileMenuFragmentInjector.injectProfileRepository(fragment, getFolderRepository());
        ProfileMenuFragmentInjector.injectEventBus(fragment, getEventBus());
    }

    @Override
    public void injectBrandFilterFragment(BrandFilterFragment fragment) {
        // Sets history, favourites, bus and settings; settings is the one provider here that is
        // not wrapped.
        BrandFilterInjector.injectSearchApi(fragment, getBrowsingHistory());
        BrandFilterInjector.injectOffersApi(fragment, getFavoriteStateManager());
        BrandFilterInjector.injectBrandsApi(fragment, getEventBus());
        BrandFilterInjector.injectSettings(fragment, getSettings());
    }

    /** The fields every activity gets: the push extras handler and the bus it posts to. */
    @Override
    public void inject(BaseActivity activity) {
        // getExtraHandler() returns the wrapped handler that holds the three notification
        // handlers.
        ActivityFieldInjector.injectExtras(activity, getExtraHandler());
        ActivityFieldInjector.injectEventBus(activity, getEventBus());
    }

    /** MainActivity has no injected fields. */
    @Override
    public void inject(MainActivity activity) {
    }
}
