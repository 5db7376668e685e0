package pl.brilevio.brilevio;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.reflect.Field;

import adserver.AdServerStandIn;
import adsdk.AdServerConfig;
import backend.BackendStandIn;
import org.robolectric.Robolectric;
import pl.brilevio.brilevio.storage.ApiConfig;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;

/**
 * The Application Robolectric starts in place of BrilevioApplication (it picks a Test-prefixed
 * subclass): it makes the host look like a fresh process on a phone, then starts the app as is.
 * Robolectric keeps statics between tests, so what a process creates once (Picasso's singleton,
 * the stores that hold the previous test's preferences) is released first; and a phone without a
 * SIM reports an empty operator name, where Robolectric's reports null. Like the start command,
 * it points the app at the backend stand-in on this machine before the app sets up its API client,
 * and the ad SDK at the ad server stand-in.
 * Android creates the manifest's content providers (Firebase's init provider) before the
 * Application's onCreate; Robolectric leaves that to the test, so they are created here.
 */
public class TestBrilevioApplication extends BrilevioApplication {

    @Override
    public void onCreate() {
        try {
            release(Picasso.class, "singleton");
            release(TimeStorage.class, "instance");
            release(DataStorage.class, "instance");
            ApiConfig.setBaseUrl(BackendStandIn.start());
            AdServerConfig.setBaseUrl(AdServerStandIn.start());
            FirebaseApp.clearInstancesForTest();
            for (ProviderInfo provider : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | IOException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).setSimOperatorName("");
        super.onCreate();
    }

    private static void release(Class<?> type, String field) throws ReflectiveOperationException {
        Field singleton = type.getDeclaredField(field);
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
