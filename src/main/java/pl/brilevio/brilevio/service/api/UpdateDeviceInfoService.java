/*
 * Gathers what is known about the device into a DeviceProfileParams and sends it to the profile
 * API, then stamps TimeStorage when the server accepts it. requestUpdate only enqueues the job.
 * onHandleWork reads DataStorage and UserSession, fills each string field only when its value is
 * non-empty, then makes one synchronous call.
 */
package pl.brilevio.brilevio.service.api;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.core.UserSession;

import java.io.IOException;

import logging.ErrorLogger;

import network.ApiClientProvider;

import pl.brilevio.api.data.api40.DeviceProfileParams;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;

import app.util2.StringUtils;

public class UpdateDeviceInfoService extends JobIntentService {
   public static void requestUpdate(Context context) {
      Intent intent = new Intent();
      enqueueWork(context.getApplicationContext(), UpdateDeviceInfoService.class, 8052, intent);
   }

   @Override
   protected void onHandleWork(Intent intent) {
      DeviceProfileParams params = new DeviceProfileParams();
      DataStorage storage = DataStorage.getInstance(this);
      // getCachedCity builds a City from the stored keys every time, so with no city saved the
      // position sent is 0.0, 0.0.
      if (storage.getCachedCity() != null) {
         City city = storage.getCachedCity();
         params.setPosition(city.getLatitude(), city.getLongitude());
      }

      String value = UserSession.getInstance().getLocale();
      if (StringUtils.isNotEmpty(value)) {
         params.setPushId(value);
      }

      value = UserSession.getInstance().getManufacturer();
      if (StringUtils.isNotEmpty(value)) {
         params.setDeviceManufacturer(value);
      }

      value = UserSession.getInstance().getSimOperatorName2();
      if (StringUtils.isNotEmpty(value)) {
         params.setSimOperator(value);
      }

      String advertisingId = storage.getAdvertisingId();
      if (StringUtils.isNotEmpty(advertisingId)) {
         params.setAdvertisingId(advertisingId);
         // The limited-ad flag is sent only together with an advertising ID, and it may be null
         // when it was never stored.
         params.setIsLimitedAd(storage.getLimitedAd());
      }

      String token = UserSession.getInstance().getToken();

      try {
         // Only a successful response records the update time. An unsuccessful status is dropped
         // without logging, an IOException is logged, and other exceptions are not caught here.
         if (ApiClientProvider.getInstance().getApiCallFactory().getProfileApi().updateDeviceProfile(token, "A", String.valueOf(1863), "6.21.2", params).execute().isSuccessful()) {
            TimeStorage.getInstance(this.getApplicationContext()).markDeviceInfoUpdated();
         }
      } catch (IOException e) {
         ErrorLogger.log(e);
      }

   }
}
