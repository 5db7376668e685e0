/*
 * Sets up the application at start: it builds the HTTP client and device-id validation,
 * initialises the user session and analytics, and in the main process alone also runs storage
 * setup and migration and schedules background jobs. initialize is the entry point. It decides
 * once whether the current process is the main one and passes that flag to the session. Secondary
 * processes therefore get networking, session and analytics but none of the main-process work.
 */
package app.install;

import logging.ErrorLogger;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.core.UserSession;
import app.folder.data.FolderRepository;
import app.history.DataStore;
import app.storage.migration.StorageMigration;
import app.util.PicassoSetup;

import util.ListUtils;

import apiclient.DeviceService;

import network.ApiClientProvider;
import network.ClientSetup;
import network.ConfigCallback;
import network.DeviceIdValidator;

import java.util.List;

import okhttp3.OkHttpClient;

import pl.brilevio.gcm.UploadFcmIdJobIntentService;
import pl.brilevio.brilevio.service.AdvertisingIdService;
import pl.brilevio.brilevio.service.api.FetchSettingsJobIntentService;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;
import pl.brilevio.brilevio.service.gdpr.SendGdprIntentService;
import pl.brilevio.brilevio.stats.StatsManager;
import pl.brilevio.brilevio.storage.AdmStorage;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;

import logging.AppLogger;

import callbacks.AppCallback;

public class AppInitializer {
    private Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }

    /**
     * Builds one OkHttp client from the shared provider's builder and wraps it, with the API URL,
     * in a DeviceService for the device-id validator. It then hands all of these to ClientSetup
     * along with the callback that receives configuration. The singleton validator is initialised
     * with the session before ClientSetup is given it.
     */
    private void initNetwork(Context appContext, ConfigCallback configCallback, String api_url) {
        ApiClientProvider clientProvider = ApiClientProvider.getInstance();
        UserSession userSession = UserSession.getInstance();
        OkHttpClient client = clientProvider.newClientBuilder().build();
        DeviceService httpClientFactory = new DeviceService(client, api_url);
        DeviceIdValidator deviceIdValidator = DeviceIdValidator.getInstance();
        deviceIdValidator.init(userSession, httpClientFactory);
        ClientSetup.setup(appContext, clientProvider, api_url, deviceIdValidator, userSession, configCallback);
    }

    /**
     * Finds this process by pid among the running processes and returns true only when its name
     * matches the application's own process name, which by default is the package name. A missing
     * ActivityManager, or a null or empty process list, yields false, so the main-process work is
     * then skipped.
     */
    private boolean isMainProcess() {
        ActivityManager activityManager = (ActivityManager) this.application.getSystemService("activity");
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (ListUtils.isNullOrEmpty(processes)) {
                // no running processes reported
				return false;
            }
            String packageName = this.application.getApplicationInfo().processName;
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                if (pid == processInfo.pid) {
                    if (packageName.equals(processInfo.processName)) {
                        return true;
                    }
                }
            }
            // main process not found
			return false;
        }
        // ActivityManager not found
		return false;
    }

    private void logLaunch() {
        AppLogger.addLogger(new ErrorLogger());
        AppLogger.log("Dealbox application launched!");
    }

    private void uploadFcmId(ToggleSource toggleSource, UserPreferences userPreferences) {
        UploadFcmIdJobIntentService.enqueueIfNeeded(this.application, toggleSource, userPreferences);
    }

    public void initialize(ToggleSource toggleSource, UserPreferences userPreferences, AppCallback appCallback, String api_url) {
        boolean isMainProcess = isMainProcess();
        DataStorage dataStorage = DataStorage.getInstance(this.application);
        // DataStorage serves as the configuration callback here, and networking is set up before
        // the session is initialised.
        initNetwork(this.application, dataStorage, api_url);
        UserSession userSession = UserSession.getInstance();
        userSession.init(application, isMainProcess);
        StatsManager.getInstance().initAnalytics(this.application, userSession);
        // appCallback.onInitialized is called only after StorageMigration.migrate has returned.
        // The background services and image loading are started only after that callback.
        if (isMainProcess) {
            logLaunch();
            DataStore.getInstance().initialize(this.application);
            FolderRepository folderRepository = FolderRepository.getInstance();
            AdmStorage admStorage = AdmStorage.getInstance(this.application);
            StorageMigration.migrate(this.application, folderRepository, admStorage, dataStorage);
            appCallback.onInitialized();
            AdvertisingIdService.scheduleAdvertisingIdUpdate(this.application);
            uploadFcmId(toggleSource, userPreferences);
            FavoriteSyncChangeIntentService.startSyncFromServer(this.application);
            FetchSettingsJobIntentService.launcher.enqueue(this.application);
            SendGdprIntentService.startIfNeeded(this.application, userPreferences);
			PicassoSetup.initPicasso(this.application, false);
        }
    }
}
