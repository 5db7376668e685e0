/*
 * Builds the SDK's object graph and hands its pieces to objects it does not create itself, such as
 * receivers, services, workers and the platform. The Builder needs an AppModule and supplies a
 * DatabaseModule, and the private constructor then runs initialize. initialize only wires lazy
 * providers, so nothing is constructed until a provider's get() is first called. Each public
 * inject method passes its argument to a private bind method, which fills fields through the
 * matching Injector's static setters using the shared providers. Because all providers but e are
 * memoized, every injected object sees the same instances for as long as this component lives.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import advertising.AdvertisingIdProvider;

import app.platform.MobileServices;

import ble.BleScanner;

import cloud.priravo.ProxiCloudClientFactory;
import cloud.priravo.ProxiFieldInjector;
import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkPlatform;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.ProxiSdkSettingsFactory;
import cloud.priravo.LocationCallbacks;
import cloud.priravo.LocationCallbacksInjector;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.job.v14.OnBootCompletedReceiver;
import cloud.priravo.job.v14.OnBootCompletedReceiverInjector;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.ProxiSdkInjector;
import cloud.priravo.sdk.SdkCore;
import cloud.priravo.sdk.geo.LocationConsentReporter;
import cloud.priravo.sdk.geo.LocationConsentReporterFactory;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import cloud.priravo.sdk.jobs.HandleMessageWork;
import cloud.priravo.sdk.jobs.HandleMessageWorkInjector;
import cloud.priravo.sdk.location.GeofenceReceiver;
import cloud.priravo.sdk.location.GeofenceReceiverInjector;
import cloud.priravo.sdk.location.GeofenceRepository;
import cloud.priravo.sdk.location.GeofenceRepositoryFactory;
import cloud.priravo.sdk.location.HmsGeofenceReceiver;
import cloud.priravo.sdk.location.HmsGeofenceReceiverInjector;
import cloud.priravo.sdk.location.LocationProvider;
import cloud.priravo.sdk.location.LocationRecorder;
import cloud.priravo.sdk.location.LocationSource;
import cloud.priravo.sdk.notification.ActionReceiver;
import cloud.priravo.sdk.notification.ActionReceiverInjector;
import cloud.priravo.sdk.receivers.ProxiCloudCodeReceiver;
import cloud.priravo.sdk.receivers.ProxiCloudCodeReceiverInjector;
import cloud.priravo.sdk.receivers.ScannerBroadcastReceiver;
import cloud.priravo.sdk.receivers.ScannerBroadcastReceiverInjector;
import cloud.priravo.sdk.resolver.Resolver;
import cloud.priravo.sdk.scanner.Scanner;
import cloud.priravo.sdk.scanner.ScannerInjector;
import cloud.priravo.sdk.services.HostApplicationInBackgroundService;
import cloud.priravo.sdk.services.HostApplicationInBackgroundServiceInjector;
import cloud.priravo.sdk.services.HostApplicationInForegroundService;
import cloud.priravo.sdk.services.HostApplicationInForegroundServiceInjector;
import cloud.priravo.sdk.services.NotifyConversionStatusService;
import cloud.priravo.sdk.services.NotifyConversionStatusServiceInjector;
import cloud.priravo.sdk.services.PermissionService;
import cloud.priravo.sdk.services.PermissionServiceInjector;
import cloud.priravo.sdk.services.ReportEventService;
import cloud.priravo.sdk.services.ReportEventServiceInjector;
import cloud.priravo.sdk.services.SetAdvertisingIdentifierService;
import cloud.priravo.sdk.services.SetAdvertisingIdentifierServiceInjector;
import cloud.priravo.sdk.services.SetLoggingService;
import cloud.priravo.sdk.services.SetLoggingServiceInjector;
import cloud.priravo.sdk.services.UpdateSettingsService;
import cloud.priravo.sdk.services.UpdateSettingsServiceInjector;
import cloud.priravo.sdk.services.UploadAnalyticsService;
import cloud.priravo.sdk.services.UploadAnalyticsServiceInjector;
import cloud.priravo.sdk.settings.PreferencesHolder;
import cloud.priravo.sdk.settings.PreferencesHolderInjector;
import cloud.priravo.sdk.settings.SettingsManager;
import cloud.priravo.sdk.wifi.WiFiLocationManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import events.EventScheduler;
import events.EventSchedulerFactory;

import javax.inject.Provider;

import jobs.JobScheduler;
import jobs.JobSchedulerFactory;

import notifications.NotificationManager;
import notifications.NotificationManagerFactory;

import app.device.PermissionChecker;

import receiver.BroadcastReceiver;
import receiver.BroadcastReceiverInjector;
import receiver.DataReceiver;
import receiver.DataReceiverInjector;
import receiver.GsonReceiver;
import receiver.GsonReceiverInjector;
import receiver.HeartbeatReceiver;
import receiver.HeartbeatReceiverInjector;
import receiver.SyncReceiver;
import receiver.SyncReceiverInjector;
import receiver.TrackingReceiver;
import receiver.TrackingReceiverInjector;

import status.JobStatus;

import work.WorkScheduler;
import work.WorkSchedulerFactory;

public final class SdkComponent implements SdkInjector {
  /**
   * Providers are raw types, so each get() result is cast where it is used; a provider wired to
   * the wrong factory fails with ClassCastException only when the bind method reading it runs, not
   * when the component is built. Each field is assigned once, in initialize, and never reassigned.
   */
  private Provider a;

  private Provider b;

  private Provider c;

  private Provider d;

  private Provider e;

  private Provider f;

  private Provider g;

  private Provider h;

  private Provider i;

  private Provider j;

  private Provider k;

  private Provider l;

  private Provider m;

  private Provider n;

  private Provider o;

  private Provider p;

  private Provider q;

  private Provider r;

  private Provider s;

  private Provider t;

  private Provider u;

  private Provider v;

  private Provider w;

  private Provider x;

  private Provider y;

  private Provider z;

  private Provider A;

  private Provider B;

  private Provider C;

  private Provider D;

  private Provider E;

  private Provider F;

  private Provider G;

  private Provider H;

  private Provider I;

  private Provider J;

  private Provider K;

  private Provider L;

  private Provider M;

  /**
   * Only Builder.build calls this, with the AppModule that build has checked and the
   * DatabaseModule it supplies.
   */
  private SdkComponent(AppModule appModuleParam, DatabaseModule databaseModuleParam) {

    initialize(appModuleParam, databaseModuleParam);
  }

  /**
   * setAppModule must be called on the returned builder before build, or build throws.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: a factory receives the current value of the provider
   * fields it is given, so a field read before its own assignment would be passed as null and fail
   * later at get(). For example, c is built from a, and d needs both a and c, so both must already
   * be set. DoubleCheck.provider makes each wrapped provider lazy and memoizing: the first get()
   * calls the factory under a lock, and later calls return that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam, final DatabaseModule databaseModuleParam) {
    // a supplies the Context to most later factories, including both database factories, so it
    // comes before every factory that takes it.
    this.a = DoubleCheck.provider(ContextFactory.create(appModuleParam));
    // b is one of two Gson singletons: bindSdk passes b to setGson and x to setCacheGson, so the
    // two come from different factories and are held by separate providers.
    this.b = DoubleCheck.provider(LenientGsonFactory.create(appModuleParam));
    this.c = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, this.a));
    this.d = DoubleCheck.provider(PlatformIdentifierFactory.create(appModuleParam, a, c));
    // e alone is not wrapped in DoubleCheck, so every e.get() reaches ResolverFactory again and
    // this component keeps no Resolver of its own.
    this.e = ResolverFactory.create(appModuleParam, c);
    this.f = DoubleCheck.provider(ApiServiceFactory.create(appModuleParam, a, b, d, e));
    this.g = DoubleCheck.provider(ClockFactory.create(appModuleParam));
    this.h = DoubleCheck.provider(FileManagerFactory.create(appModuleParam, a, b));
    // ProxiSdkSettingsFactory needs only c, not the AppModule.
    this.i = DoubleCheck.provider(ProxiSdkSettingsFactory.create(c));
    this.j = DoubleCheck.provider(TransportFactory.create(appModuleParam, f, g, h, i));
    this.k = DoubleCheck.provider(SettingsManagerFactory.create(appModuleParam, j, h));
    this.l = DoubleCheck.provider(HandlerManagerFactory.create(appModuleParam));
    this.m = DoubleCheck.provider(PermissionCheckerFactory.create(appModuleParam, a));
    this.n = DoubleCheck.provider(BluetoothPlatformFactory.create(appModuleParam, a, m, i));
    this.o = DoubleCheck.provider(ScannerFactory.create(appModuleParam, k, g, h, l, n, m, i));
    // p and u each open their database through the DatabaseModule passed in, on first get();
    // DoubleCheck then keeps one database object per component, since the module builds a new one
    // on every call.
    this.p = DoubleCheck.provider(AnalyticsDatabaseFactory.create(databaseModuleParam, a));
    this.q = DoubleCheck.provider(AnalyticsFactory.create(appModuleParam, j, g, l, c, b, p, a));
    this.r = DoubleCheck.provider(LocationManagerFactory.create(appModuleParam, a));
    this.s = DoubleCheck.provider(LocationMonitorFactory.create(appModuleParam, r, k));
    this.t = DoubleCheck.provider(ProxiCloudClientFactory.create(b));
    this.u = DoubleCheck.provider(GeofenceDatabaseFactory.create(databaseModuleParam, a));
    this.v = DoubleCheck.provider(GeofenceRepositoryFactory.create(c, u));
    // w and B are both cast to LocationRecorder in bindSdk, w for setLocationRecorder and B for
    // setLocationStore; they are built by different factories and held by separate providers.
    this.w = DoubleCheck.provider(LocationFactory.create(appModuleParam, a, k, c, t, m, s, i, v));
    // x is the Gson later passed to setCacheGson and GsonReceiver; r, the LocationManager, goes
    // only to LocationMonitorFactory.
    this.x = DoubleCheck.provider(GsonFactory.create(appModuleParam));
    this.y = DoubleCheck.provider(PlatformFactory.create(appModuleParam, a));
    this.z = DoubleCheck.provider(BleScannerFactory.create(a));
    this.A = DoubleCheck.provider(LocationConsentReporterFactory.create(c, m));
    this.B = DoubleCheck.provider(GeoLocationFactory.create(appModuleParam, a, k, c, t, m, v, i));
    this.C = DoubleCheck.provider(WiFiLocationManagerFactory.create(appModuleParam, a, c));
    this.D = DoubleCheck.provider(MobileServicesFactory.create(a));
    this.E = DoubleCheck.provider(NotificationManagerFactory.create(a, D, c, j));
    this.F = DoubleCheck.provider(SdkCoreFactory.create(b, c));
    // G's object is cast to ProxiSdk wherever it is read; 16 of the 26 bind methods inject nothing
    // but this one shared instance.
    this.G = DoubleCheck.provider(ProxiManagerFactory.create(appModuleParam, j, l, g, n, e));
    this.H = DoubleCheck.provider(NetworkHelperFactory.create(a));
    this.I = DoubleCheck.provider(LocationSourceFactory.create(a, m, k));
    // J and K take the same seven providers with t and a in swapped places; each list must follow
    // its own factory's parameter order, because raw Providers give the compiler nothing to check.
    this.J = DoubleCheck.provider(JobSchedulerFactory.create(q, s, E, c, a, t, i));
    this.K = DoubleCheck.provider(EventSchedulerFactory.create(q, s, E, c, t, a, i));
    this.L = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, a));
    // M wraps L, and only bindLocationCallbacks reads M, J or K, so these four build nothing until
    // a LocationCallbacks is injected.
    this.M = DoubleCheck.provider(WorkSchedulerFactory.create(L));
  }

  /**
   * Like every bind method, this sets fields on the given instance in place and returns it; the
   * inject methods ignore the returned reference.
   */
  private Scanner bindScanner(Scanner instance) {
    ScannerInjector.setBleScanner(instance, (BleScanner) z.get());
    ScannerInjector.setLocationProvider(instance, (LocationProvider) s.get());
    ScannerInjector.setSharedPreferences(instance, (SharedPreferences) c.get());
    return instance;
  }

  private ActionReceiver bindActionReceiver(ActionReceiver instance) {
    ActionReceiverInjector.injectNotificationManager(instance, (NotificationManager) E.get());
    return instance;
  }

  /**
   * Used twice: by injectSettingsStore for a holder the caller owns, and by setForegroundListener
   * for a holder it creates itself. Both get the same SharedPreferences and Clock singletons.
   */
  private PreferencesHolder bindSettingsStore(PreferencesHolder instance) {
    PreferencesHolderInjector.setSharedPreferences(instance, (SharedPreferences) c.get());
    PreferencesHolderInjector.setClock(instance, (Clock) g.get());
    return instance;
  }

  private cloud.priravo.sdk.location.GeofenceReceiver bindGeofenceReceiver(
      cloud.priravo.sdk.location.GeofenceReceiver instance) {
    // Every G.get() returns the one ProxiSdk cached by DoubleCheck, so all receivers and services
    // wired this way share it; the first such call anywhere in the component is the one that
    // builds it.
    GeofenceReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private HandleMessageWork bindHandleMessageWork(HandleMessageWork instance) {
    // t, from ProxiCloudClientFactory, is read here as a JsonSerializer; bindSdk passes the same
    // object to setProxiApi.
    HandleMessageWorkInjector.setJsonSerializer(instance, (JsonSerializer) t.get());
    HandleMessageWorkInjector.setNotificationManager(instance, (NotificationManager) E.get());
    return instance;
  }

  private HmsGeofenceReceiver bindHmsGeofenceReceiver(HmsGeofenceReceiver instance) {
    HmsGeofenceReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private HostApplicationInBackgroundService bindBackgroundService(
      HostApplicationInBackgroundService instance) {
    HostApplicationInBackgroundServiceInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private HostApplicationInForegroundService bindForegroundService(
      HostApplicationInForegroundService instance) {
    HostApplicationInForegroundServiceInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  /**
   * Sets 22 fields, so the first ProxiSdk injection forces every unused provider it reads to build
   * its instance. Two pairs share a type: b and x are both Gson, and w and B are both
   * LocationRecorder, so the setter, not the type, decides which object goes where.
   */
  private ProxiSdk bindSdk(ProxiSdk instance) {
    ProxiSdkInjector.setScannerManager(instance, (Scanner) o.get());
    ProxiSdkInjector.setSettingsManager(instance, (SettingsManager) k.get());
    ProxiSdkInjector.setAnalytics(instance, (Analytics) q.get());
    ProxiSdkInjector.setContext(instance, (Context) a.get());
    ProxiSdkInjector.setFileManager(instance, (FileManager) h.get());
    ProxiSdkInjector.setPermissionChecker(instance, (PermissionChecker) m.get());
    ProxiSdkInjector.setLocationProvider(instance, (LocationProvider) s.get());
    ProxiSdkInjector.setSharedPreferences(instance, (SharedPreferences) c.get());
    ProxiSdkInjector.setLocationRecorder(instance, (LocationRecorder) w.get());
    ProxiSdkInjector.setGson(instance, (Gson) b.get());
    ProxiSdkInjector.setCacheGson(instance, (Gson) x.get());
    ProxiSdkInjector.setPlatform(instance, (Platform) y.get());
    ProxiSdkInjector.setBleScanner(instance, (BleScanner) z.get());
    ProxiSdkInjector.setGeoManager(instance, (LocationConsentReporter) A.get());
    ProxiSdkInjector.setProxiApi(instance, (JsonSerializer) t.get());
    ProxiSdkInjector.setLocationStore(instance, (LocationRecorder) B.get());
    ProxiSdkInjector.setConfig(instance, (ProxiSdkSettings) i.get());
    ProxiSdkInjector.setWifiLocationManager(instance, (WiFiLocationManager) C.get());
    ProxiSdkInjector.setNotificationManager(instance, (NotificationManager) E.get());
    ProxiSdkInjector.setMobileServices(instance, (MobileServices) D.get());
    ProxiSdkInjector.setSdkCore(instance, (SdkCore) F.get());
    ProxiSdkInjector.setGeofenceStore(instance, (GeofenceRepository) v.get());
    return instance;
  }

  private NotifyConversionStatusService bindConversionService(
      NotifyConversionStatusService instance) {
    NotifyConversionStatusServiceInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private OnBootCompletedReceiver bindBootCompletedReceiver(OnBootCompletedReceiver instance) {
    OnBootCompletedReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  /**
   * Apart from bindSdk, this is the only method that reads A, so the LocationConsentReporter set
   * here is the same one that bindSdk sets as the geo manager.
   */
  private PermissionService bindPermissionService(PermissionService instance) {
    PermissionServiceInjector.injectSdk(instance, (ProxiSdk) G.get());
    PermissionServiceInjector.injectGeoSdk(instance, (LocationConsentReporter) A.get());
    return instance;
  }

  /**
   * Uses x rather than b, so the receiver shares the Gson that bindSdk stores through
   * setCacheGson.
   */
  private GsonReceiver bindGsonReceiver(GsonReceiver instance) {
    GsonReceiverInjector.setSdk(instance, (ProxiSdk) G.get());
    GsonReceiverInjector.setGson(instance, (Gson) x.get());
    return instance;
  }

  private ProxiCloudCodeReceiver bindCloudCodeReceiver(ProxiCloudCodeReceiver instance) {
    ProxiCloudCodeReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private LocationCallbacks bindLocationCallbacks(LocationCallbacks instance) {
    LocationCallbacksInjector.setNotificationManager(instance, (NotificationManager) E.get());
    LocationCallbacksInjector.setJobScheduler(instance, (JobScheduler) J.get());
    LocationCallbacksInjector.setEventScheduler(instance, (EventScheduler) K.get());
    LocationCallbacksInjector.setWorkManager(instance, (WorkScheduler) M.get());
    LocationCallbacksInjector.setSdkCore(instance, (SdkCore) F.get());
    LocationCallbacksInjector.setSettings(instance, (ProxiSdkSettings) i.get());
    LocationCallbacksInjector.setSdkContext(instance, (ProxiSdk) G.get());
    return instance;
  }

  /**
   * Gets its location source from I, not from the LocationProvider in s that the other bind
   * methods use.
   */
  private ReportEventService bindReportEventService(ReportEventService instance) {
    ReportEventServiceInjector.injectAnalytics(instance, (Analytics) q.get());
    ReportEventServiceInjector.injectLocationProvider(instance, (LocationSource) I.get());
    return instance;
  }

  private ScannerBroadcastReceiver bindScannerReceiver(ScannerBroadcastReceiver instance) {
    ScannerBroadcastReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private TrackingReceiver bindTrackingReceiver(TrackingReceiver instance) {
    TrackingReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  /**
   * d is the same PlatformIdentifier provider that f's factory receives; H, from
   * NetworkHelperFactory, is read here as the AdvertisingIdProvider and nowhere else.
   */
  private SetAdvertisingIdentifierService bindSetAdvertisingIdentifierService(
      SetAdvertisingIdentifierService instance) {
    SetAdvertisingIdentifierServiceInjector.injectPlatformIdentifier(instance, (PlatformIdentifier) d.get());
    SetAdvertisingIdentifierServiceInjector.injectAdvertisingIdProvider(instance, (AdvertisingIdProvider) H.get());
    return instance;
  }

  private SetLoggingService bindSetLoggingService(SetLoggingService instance) {
    SetLoggingServiceInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private SyncReceiver bindSyncReceiver(SyncReceiver instance) {
    SyncReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private DataReceiver bindDataReceiver(DataReceiver instance) {
    DataReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private UpdateSettingsService bindUpdateSettingsService(UpdateSettingsService instance) {
    UpdateSettingsServiceInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private UploadAnalyticsService bindUploadAnalyticsService(UploadAnalyticsService instance) {
    UploadAnalyticsServiceInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private HeartbeatReceiver bindHeartbeatReceiver(HeartbeatReceiver instance) {
    HeartbeatReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  private BroadcastReceiver bindBroadcastReceiver(BroadcastReceiver instance) {
    BroadcastReceiverInjector.injectSdk(instance, (ProxiSdk) G.get());
    return instance;
  }

  /**
   * Fills the platform's fields and makes it the foreground/background listener of the Platform
   * singleton. Builds the ProxiSdk (G) and both geofence managers if they do not exist yet.
   */
  @Override
  public void setForegroundListener(ProxiSdkPlatform platform) {
    // i, q and k are the same singletons that bindSdk injects, so the platform and the ProxiSdk
    // see one settings, analytics and configuration instance.
    ProxiFieldInjector.setSettings(platform, (ProxiSdkSettings) i.get());
    ProxiFieldInjector.setAnalytics(platform, (Analytics) q.get());
    ProxiFieldInjector.setSdkConfig(platform, (SettingsManager) k.get());
    // Because e is not cached, each call of this method may hand the platform a different
    // Resolver.
    ProxiFieldInjector.setResolver(platform, (Resolver) e.get());
    // sdk is fetched once and used twice: as the beacon service, and through getGeofenceManager as
    // the location service.
    ProxiSdk sdk = (ProxiSdk) G.get();
    ProxiFieldInjector.setBeaconService(platform, sdk);
    ProxiFieldInjector.setLocationService(platform, sdk.getGeofenceManager());
    // A new PreferencesHolder is made and filled on every call instead of coming from a provider.
    // Registering the platform with y's Platform comes after this line as the last step, so every
    // field above is already set when it becomes the foreground state listener.
    ProxiFieldInjector.setFileHelper(platform, bindSettingsStore(new PreferencesHolder()));
    ((Platform) y.get()).setForegroundStateListener(platform);
  }

  /**
   * Each public inject method hands its argument to the matching private bind method; the fields
   * are set on the caller's own object, so nothing needs to be returned.
   */
  @Override
  public void injectSetAdvertisingIdentifierService(SetAdvertisingIdentifierService copy) {
    bindSetAdvertisingIdentifierService(copy);
  }

  @Override
  public void injectHandleMessageWork(HandleMessageWork copy) {
    bindHandleMessageWork(copy);
  }

  @Override
  public void injectSettingsStore(PreferencesHolder copy) {
    bindSettingsStore(copy);
  }

  @Override
  public void injectGeofenceReceiver(GeofenceReceiver copy) {
    bindGeofenceReceiver(copy);
  }

  @Override
  public void injectForegroundService(HostApplicationInForegroundService copy) {
    bindForegroundService(copy);
  }

  @Override
  public void injectScannerReceiver(ScannerBroadcastReceiver copy) {
    bindScannerReceiver(copy);
  }

  @Override
  public void injectGsonReceiver(GsonReceiver copy) {
    bindGsonReceiver(copy);
  }

  @Override
  public void injectActionReceiver(ActionReceiver copy) {
    bindActionReceiver(copy);
  }

  @Override
  public void injectBootCompletedReceiver(OnBootCompletedReceiver copy) {
    bindBootCompletedReceiver(copy);
  }

  @Override
  public void injectScanner(Scanner copy) {
    bindScanner(copy);
  }

  @Override
  public void injectDataReceiver(DataReceiver copy) {
    bindDataReceiver(copy);
  }

  @Override
  public void injectSyncReceiver(SyncReceiver copy) {
    bindSyncReceiver(copy);
  }

  @Override
  public void injectBackgroundService(HostApplicationInBackgroundService copy) {
    bindBackgroundService(copy);
  }

  @Override
  public void injectCloudCodeReceiver(ProxiCloudCodeReceiver copy) {
    bindCloudCodeReceiver(copy);
  }

  @Override
  public void injectUploadAnalyticsService(UploadAnalyticsService copy) {
    bindUploadAnalyticsService(copy);
  }

  @Override
  public void injectUpdateSettingsService(UpdateSettingsService copy) {
    bindUpdateSettingsService(copy);
  }

  /**
   * Does nothing with the instance; no field is set on it.
   */
  @Override
  public void injectAnalytics(Analytics copy) {
  }

  @Override
  public void injectLocationCallbacks(LocationCallbacks copy) {
    bindLocationCallbacks(copy);
  }

  @Override
  public void injectPermissionService(PermissionService copy) {
    bindPermissionService(copy);
  }

  @Override
  public void injectSdk(ProxiSdk copy) {
    bindSdk(copy);
  }

  /**
   * Does nothing with the instance; no field is set on it.
   */
  @Override
  public void injectNotificationManager(NotificationManager copy) {
  }

  @Override
  public void injectHmsGeofenceReceiver(HmsGeofenceReceiver copy) {
    bindHmsGeofenceReceiver(copy);
  }

  /**
   * Does nothing with the instance; no field is set on it.
   */
  @Override
  public void injectJobStatus(JobStatus copy) {
  }

  @Override
  public void injectBroadcastReceiver(BroadcastReceiver copy) {
    bindBroadcastReceiver(copy);
  }

  @Override
  public void injectConversionService(NotifyConversionStatusService copy) {
    bindConversionService(copy);
  }

  @Override
  public void injectReportEventService(ReportEventService copy) {
    bindReportEventService(copy);
  }

  @Override
  public void injectSetLoggingService(SetLoggingService copy) {
    bindSetLoggingService(copy);
  }

  @Override
  public void injectTrackingReceiver(TrackingReceiver copy) {
    bindTrackingReceiver(copy);
  }

  @Override
  public void injectHeartbeatReceiver(HeartbeatReceiver copy) {
    bindHeartbeatReceiver(copy);
  }

  /**
   * Collects the modules for a component. Each build call returns a new SdkComponent with its own
   * DoubleCheck caches, so two components would hold two copies of every singleton, including two
   * database objects for each file.
   */
  public static final class Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so build only has to check that the call
     * happened.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SdkInjector build() {
      // Throws IllegalStateException when setAppModule was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // DatabaseModule has no fields, so a default instance is enough; it is created on the first
      // build and reused by later builds from this builder.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new SdkComponent(appModule, databaseModule);
    }
  }
}
