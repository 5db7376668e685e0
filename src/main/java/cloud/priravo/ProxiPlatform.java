/*
 * Process-wide entry point to the proximity SDK, kept in static state: the application context,
 * the API key, a lazily built SDK component and a single platform instance. initialize stores the
 * context and sets up Joda time without starting services. getInstance picks a working
 * ProxiSdkPlatform in the main process or a NoOpProxiPlatform elsewhere. getOrCreateInstance
 * always builds the working kind from the stored context and key. Subclasses also receive
 * foreground and background callbacks.
 */
package cloud.priravo;

import android.app.Application;
import android.content.Context;

import app.di4.AppModule;
import app.di4.SdkComponent;
import app.di4.SdkInjector;
import app.platform.MainProcessChecker;
import cloud.priravo.sdk.ConversionEvent;
import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.resolver.BeaconEvent;

import net.danlew.android.joda.JodaTimeAndroid;

public abstract class ProxiPlatform implements Platform.ForegroundStateListener {

    /**
     * Starts empty and is set only when getInstance creates the working platform. getSdk and
     * getOrCreateInstance read it.
     */
    static String apiKey = "";
    static Context appContext;
    static SdkInjector sdkClient ;
    static volatile ProxiPlatform instance;

    /**
     * Builds the SDK component only on the first call. Later calls keep the first context and API
     * key, even if different ones are passed.
     */
    static synchronized void initSdk(Context context, String apiKey) {
        if (sdkClient == null) {
            sdkClient =  SdkComponent.newBuilder().setAppModule(new AppModule((Application) context.getApplicationContext(), apiKey)).build();
        }
    }

    /**
     * Initialize Proxi platform for use
     *
     * @param ctx    Android context
     * @param apiKey API key passed to the SDK
     * @return initialized platform, or a no-op platform outside the main process
     */
    public static ProxiPlatform getInstance(Context ctx, String apiKey) {
        if (instance == null) {
            // Double-checked locking on the volatile instance: the lock is taken only while no
            // instance exists, and the second check stops two threads from both creating one. Both
            // factory methods lock the same class, so between them they create one instance.
            synchronized (ProxiSdkPlatform.class) {
                if (instance == null) {
                    if (MainProcessChecker.isMainProcess(ctx)) {
                        ProxiPlatform.apiKey = apiKey;
                        instance = new ProxiSdkPlatform(ctx, apiKey);
                    } else {
                        instance = new NoOpProxiPlatform();
                    }
                }
            }
        }
        return instance;
    }

    public static SdkInjector getSdk() {
        initSdk(appContext, apiKey);
        return sdkClient;
    }

    public static ProxiPlatform getOrCreateInstance() {
        if (instance == null) {
            synchronized (ProxiSdkPlatform.class) {
                if (instance == null) {
                    // This path creates a new platform and stores it in instance.
                    instance = new ProxiSdkPlatform(appContext, apiKey);
                }
            }
        }
        return instance;
    }

    /**
     * Initialize proxi platform but do not start the SDK services
     *
     * @param context application context
     */
    public static synchronized void initialize(Context context) {
        // Only the first context is kept, and its application context is stored so that no
        // activity is held. Joda time initialization still runs on every call.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        initJodaTime(appContext);
    }

    static void initJodaTime(Context context) {
        if (context != null) {
            JodaTimeAndroid.init(context);
        }
    }

    public abstract void notifyConversionStatus(String entryReference, ConversionEvent event);

    public abstract void onBeaconEvent(BeaconEvent event);

    public abstract void reportEvent(String eventName, String data);

    public abstract void requestPermission(int permission);

    public abstract void setAdvertisingIdEnabled(boolean enabled);

    public abstract void setLoggingEnabled(boolean enabled);

    public abstract void setEnabled(boolean enabled);
}
