package pl.brilevio.brilevio;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.reflect.Field;

import backend.BackendStandIn;
import pl.brilevio.brilevio.storage.ApiConfig;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;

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
            // JobIntentService keeps each service's enqueuer, bound to the previous process's JobScheduler.
            ((java.util.Map<?, ?>) field(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer").get(null)).clear();
            ApiConfig.setBaseUrl(BackendStandIn.start());
        } catch (ReflectiveOperationException | IOException e) {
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

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
