/*
 * Declares the application's dependency graph in the Dagger style. Each one-argument void method
 * fills the injected fields of the activity, fragment, service or receiver passed in. Each
 * no-argument method hands out one object from the graph to code that cannot receive injection
 * itself. A graph instance comes from the nested Factory, which takes the AppModule the bindings
 * draw on. Injected fields of a screen or service stay unset until the matching inject method has
 * been called on it.
 */
package app.di2;

import app.solranor.VideoAdFragment;
import app.ads.network.AdRepository;
import app.network2.ApiCallWrapper;
import app.brands.BrandsFragment;
import app.history.BrowsingHistory;
import pl.brilevio.brilevio.storage.ApiConfig;
import app.viewer.DeepLinkResolver;
import app.deeplink.DeepLinkUrlBuilder;
import app.di3.AppModule;
import app.feed2.MainTabsFragment;
import app.folder.ui.FolderFragment;
import app.folder.ui.FolderListFragment;
import app.history.DataStore;
import subscriptions.ItemRequestManager;
import app.externalurl.ExternalUrlRunner;
import app.intents.IntentLauncher;
import app.core.FavoriteStateManager;
import likes.count.LikesCounter;
import app.photo.PhotoFragment;
import app.notifications.NotificationsFragment;
import app.solranor.ImageAdFragment;
import app.shake.PrizeBaseFragment;
import app.profile.ProfileMenuFragment;
import app.install.InstallReferrerConnector;
import app.folder.data.FolderRepository;
import subscriptions.ProductRequestManager;
import schedulers.SchedulerProvider;
import app.screens.RateFragment;
import app.shake.ShakeFragment;
import analytics.FirebaseAnalyticsManager;
import events.EventBus;

import app.favorites.HomeFragment;
import app.feed2.LoginDialogFragment;
import app.ratedialog.RatingDialogFragment;
import app.screens.IntervalFragment;
import app.screens.MenuFragment;
import app.clock.Clock;
import base.BaseActivity;
import dagger.android.AndroidInjector;
import extras.CompositeExtraHandler;

import dravevia.SeenPageDao;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.services.DataService;
import pl.brilevio.gcm.GcmRichImageIntentService;
import pl.brilevio.gcm.UploadFcmIdJobIntentService;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.feedback.nps.NpsActivity;
import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.activity.location.LocationFragment;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;
import pl.brilevio.brilevio.activity.search.SearchResultsFragment;
import pl.brilevio.brilevio.activity.search.SearchSuggestionsActivity;
import pl.brilevio.brilevio.activity.search.filters.SearchFiltersFragment;
import pl.brilevio.brilevio.activity.settings.BrandsSettingsActivity;
import pl.brilevio.brilevio.activity.settings.SettingsActivity;
import pl.brilevio.brilevio.alarm.NewOffersBroadcastReceiver;
import pl.brilevio.brilevio.login.fragment.EmailLoginFragment;
import pl.brilevio.brilevio.login.fragment.LoginChoiceFragment;
import pl.brilevio.brilevio.login.fragment.LoginFragment;
import pl.brilevio.brilevio.login.fragment.SocialLoginFragment;
import pl.brilevio.brilevio.notification.ScheduledNotificationReceiver;
import pl.brilevio.brilevio.service.FetchingProfileJobIntentService;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;
import pl.brilevio.brilevio.service.gdpr.SendGdprIntentService;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;
import ui.brand.BrandFilterFragment;
import ui.prize.PrizeDetailsFragment;

/**
 * AndroidInjector is extended as a raw type, so its inject takes Object here. The typed overloads
 * below are chosen at compile time by the argument's declared type: a MainActivity variable picks
 * inject(MainActivity), while the same object typed as BaseActivity picks inject(BaseActivity).
 */
public interface AppComponent extends AndroidInjector, CoreComponent {
    void inject(LoginFragment loginFragment);

    void inject(EmailLoginFragment emailLoginFragment);

    /**
     * Fully qualified because its simple name clashes with the imported
     * app.folder.ui.FolderListFragment, which goes through injectFolderListFragment instead.
     */
    void inject(app.ui.folder.FolderListFragment offersFragment);

    void inject(NpsActivity npsActivity);

    void inject(NewOffersBroadcastReceiver newOffersBroadcastReceiver);

    void inject(ShakeFragment shakeFragment);

    void inject(VideoAdFragment videoAdFragment);

    /**
     * Methods with their own names, such as this one, are not overloads, so a new inject overload
     * cannot change what their call sites resolve to.
     */
    void injectMainTabs(MainTabsFragment mainTabsFragment);

    void inject(RateFragment rateFragment);

    void injectFolderFragment(FolderFragment folderFragment);

    void injectUploadFcmIdService(UploadFcmIdJobIntentService uploadFcmIdJobIntentService);

    void inject(BrandsFragment brandsFragment);

    void inject(PrizeBaseFragment prizeBaseFragment);

    void inject(LocationFragment locationFragment);

    void inject(BrandsSettingsActivity brandsSettingsActivity);

    void inject(LocationActivity locationActivity);

    void inject(SettingsActivity settingsActivity);


    void injectProfileMenu(ProfileMenuFragment profileFragment);

    void inject(ScheduledNotificationReceiver scheduledNotificationReceiver);

    void injectSearchSuggestionsActivity(SearchSuggestionsActivity searchSuggestionsActivity);

    void injectSearchResultsFragment(SearchResultsFragment searchFragment);

    void inject(FavoriteSyncChangeIntentService favoriteSyncChangeIntentService);

    void inject(FetchingProfileJobIntentService fetchingProfileJobIntentService);

    void inject(NewspapersActivity newspapersActivity);

    void inject(PhotoFragment newspaperPageFragment);

    void injectRichImageService(GcmRichImageIntentService gcmRichImageIntentService);

    void inject(SendGdprIntentService sendGdprIntentService);

    /**
     * folder2.FolderFragment, ui.folder.FolderFragment and the imported
     * app.folder.ui.FolderFragment are three different types; the third uses injectFolderFragment.
     */
    void inject(folder2.FolderFragment historyFragment);

    void inject(SearchFiltersFragment searchFiltersFragment);

    void inject(MainActivity mainActivity);

    void injectFolderListFragment(FolderListFragment folderListFragment);

    void inject(LoginChoiceFragment loginChoiceFragment);

    void inject(SocialLoginFragment socialLoginFragment);

    void inject(ui.folder.FolderFragment folderFragment);

    /**
     * This takes app.ui.dialog2.LoginDialogFragment; the imported app.feed2 dialog goes through
     * injectLoginDialog, so the two never compete in overload resolution.
     */
    void inject(app.ui.dialog2.LoginDialogFragment loginDialogFragment);

    void injectLoginDialog(LoginDialogFragment loginDialogFragment);

    void inject(ImageAdFragment imageAdFragment);

    void inject(RatingDialogFragment ratingDialogFragment);

    void inject(HomeFragment homeFragment);

    void inject(IntervalFragment intervalFragment);

    void inject(MenuFragment menuFragment);

    void injectBrandFilterFragment(BrandFilterFragment brandFilterFragment);

    void injectPrizeDetailsFragment(PrizeDetailsFragment prizeDetailsFragment);

    /**
     * The app.search2 fragment uses injectSearchResults, while the search activity package's
     * fragment uses injectSearchResultsFragment.
     */
    void injectSearchResults(app.search2.SearchResultsFragment searchResultsFragment);

    /**
     * Broadest activity overload: an activity without its own overload lands here and gets only
     * the fields declared on BaseActivity and its supertypes.
     */
    void inject(BaseActivity baseActivity);

    /**
     * Provision methods follow. Each returns the graph's binding for its return type; whether
     * repeated calls share one instance depends on that binding's scope.
     */
    ApiCallWrapper getApiCallWrapper();

    RateDialogStorage getRateDialogStorage();

    DataStorage getDataStorage();

    FirebaseAnalyticsManager getAnalytics();

    DeepLinkResolver getDeepLinkResolver();

    SchedulerProvider getSchedulerProvider();

    LikesCounter getLikesCounter();

    IntentLauncher getIntentLauncher();

    DataService getDataService();

    ToggleSource getToggleSource();

    NpsStorage getNpsStorage();

    ExternalUrlRunner getExternalUrlRunner();

    SeenPageDao getSeenPageDao();

    Settings getSettings();

    BrowsingHistory getBrowsingHistory();

    /**
     * userPreferences() and dataStore() lack the get prefix, but the return type alone selects the
     * binding, so they work like the getters around them.
     */
    UserPreferences userPreferences();

    SettingsStorage getSettingsStorage();

    InstallReferrerConnector getInstallReferrerConnector();

    FolderRepository getFolderRepository();

    ApiConfig getApiConfig();

    FavoriteStateManager getFavoriteStateManager();

    AdRepository getAdRepository();

    DeepLinkUrlBuilder getDeepLinkUrlBuilder();

    ProductRequestManager getProductRequestManager();

    ItemRequestManager getItemRequestManager();

    DataStore dataStore();

    Clock getClock();

    CompositeExtraHandler getExtraHandler();

    /**
     * Builds the component from a caller-made AppModule, the only input the factory accepts.
     */
    interface Factory {
        AppComponent create(AppModule appModule);
    }
}
