package pl.brilevio.brilevio;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import io.reactivex.plugins.RxJavaPlugins;

import rx.error.RxErrorHandler;

/**
 * The app's Application: keeps the process-wide instance that screens and services reach
 * through {@link #getInstance()} and {@link #getAppContext()}, and the injector that
 * AndroidSupportInjection asks for the two Kotlin location dialogs.
 */
public class BrilevioApplication extends Application implements HasAndroidInjector {

    private static BrilevioApplication instance;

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
        RxJavaPlugins.setErrorHandler(new RxErrorHandler()::accept);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
