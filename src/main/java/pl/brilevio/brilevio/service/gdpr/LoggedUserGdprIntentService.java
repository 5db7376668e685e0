/*
 * Sends a GDPR consent for a given device and user from a background job. startGdprSync packs the
 * three values into intent extras. onHandleWork unpacks them and passes them to GdprConsentSender
 * along with the API client and DataStorage.
 */
package pl.brilevio.brilevio.service.gdpr;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.gdpr.GdprConsentSender;

import network.ApiClientProvider;

import pl.brilevio.brilevio.storage.DataStorage;

public class LoggedUserGdprIntentService extends JobIntentService {
   public static void startGdprSync(Context context, String deviceId, String userId, boolean gdprConsent) {
      Intent intent = new Intent();
      intent.putExtra("deviceId", deviceId);
      intent.putExtra("userId", userId);
      intent.putExtra("gdprConsent", gdprConsent);
      enqueueWork(context.getApplicationContext(), LoggedUserGdprIntentService.class, 4219, intent);
   }

   @Override
   protected void onHandleWork(Intent intent) {
      String deviceId = intent.getStringExtra("deviceId");
      String userId = intent.getStringExtra("userId");
      // A missing extra reads as no consent (false), and the two string extras read as null when
      // absent.
      boolean gdprConsent = intent.getBooleanExtra("gdprConsent", false);
      (new GdprConsentSender(ApiClientProvider.getInstance(), DataStorage.getInstance(this))).sendConsent(deviceId, userId, gdprConsent);
   }
}
