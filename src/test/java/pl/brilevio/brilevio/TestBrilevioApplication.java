package pl.brilevio.brilevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.FirebaseApp;

import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.net.ProxiTransport;
import app.platform.GoogleServices;
import adserver.AdServerStandIn;
import adsdk.AdServerConfig;
import backend.BackendStandIn;
import cloud.priravo.ProxiPlatform;
import pl.brilevio.brilevio.storage.ApiConfig;
import pl.brilevio.brilevio.storage.AdmStorage;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.PromoImagesStorage;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.brilevio.storage.TimeStorage;
import proxicloud.ProxiCloudStandIn;
import pl.brilevio.brilevio.storage.UserPreferences;
import referrer.InstallReferrerServiceStandIn;

/**
 * The Application Robolectric starts in place of BrilevioApplication (it picks a Test-prefixed
 * subclass): it makes the host look like a fresh process on a phone, then starts the app as is.
 * Robolectric keeps statics between tests, so what a process creates once (Picasso's singleton,
 * the stores that hold the previous test's preferences) is released first; and a phone without a
 * SIM reports an empty operator name, where Robolectric's reports null. Like the start command,
 * it points the app at the backend stand-in on this machine before the app sets up its API client,
 * and the proximity SDK and the ad SDK at their servers' stand-ins. Android creates the manifest's
 * content providers (Firebase's init provider, the start-up provider) before the Application's
 * onCreate; Robolectric leaves that to the test, so they are created here.
 */
public class TestBrilevioApplication extends BrilevioApplication {

    @Override
    public void onCreate() {
        try {
            // Loads an earlier test left on the AsyncTask pool end first, so that they don't write
            // into the stores this process starts afresh.
            for (int i = 0; i < 300 && !noBackgroundLoads(); i++) {
                Thread.sleep(100);
            }
            release(Picasso.class, "singleton");
            for (Class<?> store : new Class<?>[] {TimeStorage.class, DataStorage.class, UserPreferences.class,
                    SettingsStorage.class, ConfigStorage.class, NpsStorage.class, RateDialogStorage.class,
                    AdmStorage.class, PromoImagesStorage.class}) {
                release(store, "instance");
            }
            ApiConfig.setBaseUrl(BackendStandIn.start());
            release(ProxiPlatform.class, "instance");
            release(ProxiPlatform.class, "sdkClient");
            release(ProxiPlatform.class, "appContext");
            release(GoogleServices.class, "cachedAvailable");
            ProxiTransport.setBaseUrl(ProxiCloudStandIn.start());
            // JobIntentService keeps each service's job scheduler (of the app that first enqueued).
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
            // The manifest's InitializationProvider (created below) starts the process lifecycle
            // before the app starts: fresh, following this process's activities.
            release(AppInitializer.class, "sInstance");
            Object owner = ProcessLifecycleOwner.get();
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            set(owner, "mRegistry", new LifecycleRegistry((LifecycleOwner) owner));
            AdServerConfig.setBaseUrl(AdServerStandIn.start());
            FirebaseApp.clearInstancesForTest();
            // CleverTap keeps its instances (each bound to the app that created it) in a static.
            CleverTapAPI.setInstances(null);
            for (ProviderInfo provider : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | IOException | PackageManager.NameNotFoundException
                | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).setSimOperatorName("");
        installPlayStoreReferrerService();
        // A phone online: its active network reaches the internet (Robolectric's has no capabilities).
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        super.onCreate();
    }

    /**
     * Whether no AsyncTask runs or waits, on the pool or on the backup pool that takes the tasks
     * beyond the pool's 20 threads.
     */
    public static boolean noBackgroundLoads() {
        try {
            Field backup = AsyncTask.class.getDeclaredField("sBackupExecutor");
            backup.setAccessible(true);
            for (Object pool : new Object[] {AsyncTask.THREAD_POOL_EXECUTOR, backup.get(null)}) {
                ThreadPoolExecutor loads = (ThreadPoolExecutor) pool;
                if (loads != null && (loads.getActiveCount() > 0 || !loads.getQueue().isEmpty())) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the job the app enqueued for the service, as Android's job scheduler would. */
    public static void runScheduledJob(Class<? extends JobIntentService> service) throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) {
                JobIntentService instance = Robolectric.buildService(service).create().get();
                Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                work.invoke(instance, new Intent());
                scheduler.cancel(job.getId());
                return;
            }
        }
        throw new AssertionError(service + " not scheduled");
    }

    /** A phone with the Play Store, whose install-referrer service is the stand-in. */
    private void installPlayStoreReferrerService() {
        PackageInfo store = new PackageInfo();
        store.packageName = InstallReferrerServiceStandIn.SERVICE.getPackageName();
        store.versionCode = InstallReferrerServiceStandIn.STORE_VERSION;
        shadowOf(getPackageManager()).installPackage(store);
        shadowOf(getPackageManager()).addServiceIfNotPresent(InstallReferrerServiceStandIn.SERVICE);
        shadowOf(getPackageManager()).addIntentFilterForService(InstallReferrerServiceStandIn.SERVICE,
                new IntentFilter(InstallReferrerServiceStandIn.ACTION));
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(InstallReferrerServiceStandIn.ACTION).setComponent(InstallReferrerServiceStandIn.SERVICE),
                InstallReferrerServiceStandIn.SERVICE, new InstallReferrerServiceStandIn());
    }

    private static void release(Class<?> type, String field) throws ReflectiveOperationException {
        Field singleton = type.getDeclaredField(field);
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    private static void set(Object owner, String field, Object value) throws ReflectiveOperationException {
        Field state = owner.getClass().getDeclaredField(field);
        state.setAccessible(true);
        state.set(owner, value);
    }
}
