package pl.brilevio.brilevio;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the process-wide instance that screens and services reach
 * through {@link #getInstance()} and {@link #getAppContext()}.
 */
public class BrilevioApplication extends Application {

    private static BrilevioApplication instance;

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
    }
}
