package app.di2;

import app.solranor.VideoAdFragment;
import app.ads.network.AdRepository;
import app.network2.ApiCallWrapper;
import app.brands.BrandsFragment;
import app.browser.BrowserFragment;
import app.history.BrowsingHistory;
import app.callback.AppCallback;
import app.categories.CategoriesFragment;
import pl.brilevio.brilevio.storage.ApiConfig;
import app.coupons.CouponFragment;
import app.deeplink.DeepLinkResolver;
import app.deeplink.DeepLinkUrlBuilder;
import app.di3.AppModule;
import app.dialog.DialogDisplayer;
import app.favorites.FavoritesFragment;
import app.feed2.FeedFragment;
import app.feed2.MainTabsFragment;
import app.folders.FolderFragment;
import app.folders.FolderListFragment;
import app.gallery.GalleryFragment;
import app.history.HistoryFragment;
import subscriptions.ItemRequestManager;
import app.externalurl.ExternalUrlRunner;
import app.intents.IntentLauncher;
import app.core.FavoriteStateManager;
import likes.count.LikesCounter;
import app.map.ShopMapFragment;
import app.newspaper.NewspaperFragment;
import app.newspaper.NewspaperListFragment;
import app.newspaper.NewspaperPageFragment;
import app.notifications.NotificationsFragment;
import app.offers.OfferDetailsFragment;
import app.offers.OffersFragment;
import app.payment.PaymentManager;
import app.payment.PaymentStorage;
import app.privacy.PrivacyFragment;
import app.shake.PrizeBaseFragment;
import app.product.ProductFragment;
import app.profile.EditProfileFragment;
import app.profile.ProfileFragment;
import app.rating.AppRating;
import app.install.InstallReferrerConnector;
import app.folder.data.FolderRepository;
import subscriptions.ProductRequestManager;
import app.rx.SchedulerProvider;
import app.screens.RateFragment;
import app.shake.ShakeFragment;
import app.tracking.AnalyticsManager;
import app.tracking.EventTracker;

import dagger.android.AndroidInjector;

import dravevia.SeenPageDao;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.services.DataService;
import pl.brilevio.gcm.GcmRichImageIntentService;
import pl.brilevio.gcm.UploadFcmIdJobIntentService;
import pl.brilevio.brilevio.activity.AdminNotificationsActivity;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.feedback.nps.NpsActivity;
import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.activity.location.LocationFragment;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;
import pl.brilevio.brilevio.activity.search.SearchFragment;
import pl.brilevio.brilevio.activity.search.SearchSuggestionsActivity;
import pl.brilevio.brilevio.activity.search.filters.SearchFiltersFragment;
import pl.brilevio.brilevio.activity.settings.BrandsSettingsActivity;
import pl.brilevio.brilevio.activity.settings.SettingsActivity;
import pl.brilevio.brilevio.alarm.NewOffersBroadcastReceiver;
import pl.brilevio.brilevio.login.fragment.EmailLoginFragment;
import pl.brilevio.brilevio.login.fragment.LoginFragment;
import pl.brilevio.brilevio.login.fragment.PasswordResetFragment;
import pl.brilevio.brilevio.login.fragment.RegistrationFragment;
import pl.brilevio.brilevio.notification.ScheduledNotificationReceiver;
import pl.brilevio.brilevio.service.FetchingProfileJobIntentService;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;
import pl.brilevio.brilevio.service.gdpr.SendGdprIntentService;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.SeenItemsStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * Application-wide Dagger component. The inject methods perform members-injection for classes the
 * Android framework creates itself, such as activities, fragments, services and broadcast
 * receivers. These cannot use constructor injection, so each one fills its annotated fields by
 * calling the matching method here. Dagger chooses the method by the exact static parameter type.
 * A new class therefore needs its own inject method, or only the fields declared on the type it is
 * passed as get filled. Every type used by these classes, and every return type of the getters
 * below, must be bound in the graph. A missing binding is reported when the code is compiled, not
 * at runtime.
 */
public interface AppComponent extends AndroidInjector {
    void inject(LoginFragment loginFragment);

    void inject(EmailLoginFragment emailLoginFragment);

    void inject(OffersFragment offersFragment);

    void inject(NpsActivity npsActivity);

    void inject(NewOffersBroadcastReceiver newOffersBroadcastReceiver);

    void inject(ShakeFragment shakeFragment);

    void inject(VideoAdFragment videoAdFragment);

    void inject(MainTabsFragment mainTabsFragment);

    void inject(RateFragment rateFragment);

    void inject(FolderFragment folderFragment);

    void inject(UploadFcmIdJobIntentService uploadFcmIdJobIntentService);

    void inject(AdminNotificationsActivity adminNotificationsActivity);

    void inject(BrandsFragment brandsFragment);

    /**
     * Injecting through this base type fills only fields declared in PrizeBaseFragment and its own
     * supertypes. Fields added in a subclass need a separate inject method taking that subclass.
     */
    void inject(PrizeBaseFragment prizeBaseFragment);

    void inject(LocationFragment locationFragment);

    void inject(BrandsSettingsActivity brandsSettingsActivity);

    void inject(NewspaperFragment newspaperFragment);

    void inject(LocationActivity locationActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(FavoritesFragment favoritesFragment);

    void inject(ProductFragment productFragment);

    void inject(ProfileFragment profileFragment);

    void inject(NotificationsFragment notificationsFragment);

    void inject(ShopMapFragment shopMapFragment);

    void inject(ScheduledNotificationReceiver scheduledNotificationReceiver);

    void inject(SearchSuggestionsActivity searchSuggestionsActivity);

    void inject(FeedFragment feedFragment);

    void inject(SearchFragment searchFragment);

    void inject(EditProfileFragment editProfileFragment);

    void inject(CouponFragment couponFragment);

    void inject(FavoriteSyncChangeIntentService favoriteSyncChangeIntentService);

    void inject(OfferDetailsFragment offerDetailsFragment);

    void inject(FetchingProfileJobIntentService fetchingProfileJobIntentService);

    void inject(NewspapersActivity newspapersActivity);

    void inject(RegistrationFragment registrationFragment);

    void inject(NewspaperPageFragment newspaperPageFragment);

    void inject(GcmRichImageIntentService gcmRichImageIntentService);

    void inject(PasswordResetFragment passwordResetFragment);

    void inject(SendGdprIntentService sendGdprIntentService);

    void inject(HistoryFragment historyFragment);

    void inject(SearchFiltersFragment searchFiltersFragment);

    void inject(NewspaperListFragment newspaperListFragment);

    void inject(MainActivity mainActivity);

    void inject(CategoriesFragment categoriesFragment);

    void inject(PrivacyFragment privacyFragment);

    void inject(BrowserFragment browserFragment);

    void inject(GalleryFragment galleryFragment);

    void inject(FolderListFragment folderListFragment);

    /**
     * Provision methods expose bindings to code that is not injected and fetches objects from the
     * component directly. Dagger matches them by return type, so the method names carry no
     * meaning. Renaming one only changes its callers, and scoped bindings return the same instance
     * each time.
     */
    EventTracker getEventTracker();

    ApiCallWrapper getApiCallWrapper();

    RateDialogStorage getRateDialogStorage();

    DataStorage getDataStorage();

    PaymentStorage getPaymentStorage();

    AnalyticsManager getAnalyticsManager();

    DeepLinkResolver getDeepLinkResolver();

    SchedulerProvider getSchedulerProvider();

    LikesCounter getLikesCounter();

    IntentLauncher intentLauncher();

    DataService getDataService();

    ToggleSource getToggleSource();

    AppCallback getAppCallback();

    NpsStorage getNpsStorage();

    ExternalUrlRunner externalUrlRunner();

    SeenPageDao getSeenPageDao();

    Settings getSettings();

    BrowsingHistory getBrowsingHistory();

    UserPreferences getUserStorage();

    SettingsStorage getSettingsStorage();

    InstallReferrerConnector getInstallReferrerConnector();

    FolderRepository getFolderRepository();

    SeenItemsStorage getSeenItemsStorage();

    ApiConfig getApiConfig();

    FavoriteStateManager getFavoriteStateManager();

    DialogDisplayer getDialogDisplayer();

    AdRepository getAdRepository();

    AppRating getAppRating();

    DeepLinkUrlBuilder getDeepLinkUrlBuilder();

    PaymentManager getPaymentManager();

    ProductRequestManager getProductRequestManager();

    ItemRequestManager getItemRequestManager();

    /**
     * Builds the component from a caller-supplied AppModule instance, so the module can hold state
     * such as the application context passed in at startup.
     */
    interface Factory {
        AppComponent create(AppModule appModule);
    }
}
