package pl.brilevio.brilevio;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import app.di2.AppComponent;
import app.di2.AppComponentImpl;
import app.di2.CoreComponent;
import app.di3.AppModule;
import app.install.AppInitializer;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import io.reactivex.plugins.RxJavaPlugins;
import pl.brilevio.brilevio.storage.UserPreferences;
import rx.error.RxErrorHandler;

/**
 * The app's Application: keeps the process-wide instance that screens and services reach
 * through {@link #getInstance()} and {@link #getAppContext()}, the app's object graph (one
 * AppComponent, which is also the CoreComponent the list screens' graphs take), and the injector
 * that AndroidSupportInjection asks for the two Kotlin location dialogs.
 */
public class BrilevioApplication extends Application implements HasAndroidInjector {

    private static BrilevioApplication instance;

    private AppComponent component;

    /**
     * Knows no class until the app graph hands over its injector factories; until then an inject
     * call fails with dagger's "No injector factory bound" message.
     */
    private AndroidInjector<Object> androidInjector =
            DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());

    public static BrilevioApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppComponentImpl graph = AppComponentImpl.create(new AppModule(this));
        component = graph;
        androidInjector = graph.androidInjector();
        // Errors RxJava can't deliver (after dispose) are logged; fatal ones are rethrown.
        RxJavaPlugins.setErrorHandler(new RxErrorHandler()::accept);
        UserPreferences prefs = graph.userPreferences();
        // AppInitializer must run before anything takes the event bus or analytics from the
        // graph: StatsManager.getFirebase() is null until initAnalytics.
        new AppInitializer(this).initialize(graph.getToggleSource(), prefs, () -> {
            // isInstallReferrerHandled and InstallReferrerConnector.connect have no other caller;
            // the referrer handler marks it handled once read.
            if (!prefs.isInstallReferrerHandled()) {
                graph.getInstallReferrerConnector().connect();
            }
            // The proximity SDK starts with the app: the updater builds it with the app's key
            // (ProxiPlatform.getInstance) and hands it the current location privilege.
            graph.getLocationPermissionStateUpdater().updateState();
        }, graph.getApiConfig().getBaseUrl());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public AppComponent getComponent() {
        return component;
    }

    public AppComponent getAppComponent() {
        return component;
    }

    public AppComponent appComponent() {
        return component;
    }

    public CoreComponent getCoreModule() {
        return component;
    }

    public CoreComponent getApplicationModule() {
        return component;
    }

    public AppComponent getDependencies() {
        return component;
    }
}
