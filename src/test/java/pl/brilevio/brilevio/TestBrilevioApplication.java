package pl.brilevio.brilevio;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.squareup.picasso.Picasso;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;

import backend.BackendStandIn;
import pl.brilevio.brilevio.storage.ApiConfig;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * The Application Robolectric starts in place of BrilevioApplication (it picks a Test-prefixed
 * subclass): it makes the host look like a fresh process on a phone, then starts the app as is.
 * Robolectric keeps statics between tests, so what a process creates once (Picasso's singleton,
 * the stores that hold the previous test's preferences) is released first; and a phone without a
 * SIM reports an empty operator name, where Robolectric's reports null. Like the start command,
 * it points the app at the backend stand-in on this machine before the app sets up its API client.
 */
public class TestBrilevioApplication extends BrilevioApplication {

    @Override
    public void onCreate() {
        try {
            release(Picasso.class, "singleton");
            release(TimeStorage.class, "instance");
            release(DataStorage.class, "instance");
            release(UserPreferences.class, "instance");
            ApiConfig.setBaseUrl(BackendStandIn.start());
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).setSimOperatorName("");
        // A phone online: its active network reaches the internet (Robolectric's has no capabilities).
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        super.onCreate();
    }

    private static void release(Class<?> type, String field) throws ReflectiveOperationException {
        Field singleton = type.getDeclaredField(field);
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
