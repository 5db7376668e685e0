/*
 * Refreshes the device's advertising id as background work, at most once every 30 days.
 * scheduleAdvertisingIdUpdate compares the last successful refresh time in TimeStorage against
 * that interval and enqueues the job only once the interval has passed. onHandleWork then reads
 * the id and the limit-ad-tracking flag from Play services, saves both in DataStorage and uploads
 * them to the profile API. Only a successful upload records the refresh time. A failed upload
 * therefore leaves the job due again on the next scheduling call.
 */
package pl.brilevio.brilevio.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.core.UserSession;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import logging.ErrorLogger;

import network.ApiClientProvider;

import pl.brilevio.api.data.api40.DeviceProfileParams;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;

import retrofit2.Response;

public class AdvertisingIdService extends JobIntentService {
    /**
     * Thirty days, which is 2,592,000,000 ms.
     */
    private static final long refreshIntervalMillis = TimeUnit.DAYS.toMillis(30);

    public static void scheduleAdvertisingIdUpdate(Context context) {
        TimeStorage timeStorage = TimeStorage.getInstance(context);

        // Example: with the last refresh recorded at T, the job is enqueued for any current time
        // later than T + 2,592,000,000.
        long nextRefreshAt = timeStorage.getAidTime() + refreshIntervalMillis;
        if (nextRefreshAt < System.currentTimeMillis()) {
            Intent intent = new Intent();

            // 8031 is this service's job id. JobIntentService expects the same id on every enqueue
            // for the same service class.
            JobIntentService.enqueueWork(
                    context.getApplicationContext(),
                    AdvertisingIdService.class,
                    8031,
                    intent);
        }
    }

    /**
     * Returns true only for a 2xx response. An IOException is logged and yields false, the same
     * result as an error status.
     */
    private boolean uploadAdvertisingId(final AdvertisingIdClient.Info advertisingIdInfo) {
        final DeviceProfileParams params = new DeviceProfileParams();
        params.setAdvertisingId(advertisingIdInfo.getId());
        params.setIsLimitedAd(advertisingIdInfo.isLimitAdTrackingEnabled());

        String token = UserSession.getInstance().getToken();

        try {
            Response<?> response = ApiClientProvider.getInstance().getApiCallFactory()
                    .getProfileApi().updateDeviceProfile(token,
                            "A",
                            String.valueOf(1863),
                            "6.21.2",
                            params
                    )
                    .execute();
            return response.isSuccessful();
        } catch (IOException e) {
            ErrorLogger.logException(e);
        }
        return false;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AdvertisingIdClient.Info advertisingIdInfo = null;
        // Any exception while reading the id leaves advertisingIdInfo null, which skips both the
        // local save and the upload.
        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (advertisingIdInfo != null) {
            DataStorage storage = DataStorage.getInstance(this);
            storage.setAdvertisingId(advertisingIdInfo.getId());
            storage.setLimitedAd(advertisingIdInfo.isLimitAdTrackingEnabled());

            if (uploadAdvertisingId(advertisingIdInfo)) {
                TimeStorage.getInstance(getApplicationContext()).markAidReceived();
            }
        }
    }
}
