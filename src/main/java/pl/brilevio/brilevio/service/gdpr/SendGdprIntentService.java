/*
 * Runs the GDPR consent sync in a background job, enqueued only when GdprState says a send is due,
 * and then queues a profile fetch.
 */
package pl.brilevio.brilevio.service.gdpr;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.gdpr.GdprConsentSyncer;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.service.FetchingProfileJobIntentService;
import pl.brilevio.brilevio.storage.GdprState;

public class SendGdprIntentService extends JobIntentService {
   GdprConsentSyncer gdprSyncer;

   public static void startIfNeeded(Context context, GdprState gdprState) {
      if (gdprState.shouldSendGdpr()) {
         enqueueWork(context.getApplicationContext(), SendGdprIntentService.class, 4042, new Intent());
      }

   }

   @Override
   protected void onHandleWork(Intent intent) {
      ((BrilevioApplication)this.getApplicationContext()).getComponent().inject(this);
      this.gdprSyncer.syncIfNeeded();
      // Enqueued after every run, whatever syncIfNeeded did.
      FetchingProfileJobIntentService.enqueueFetch(this);
   }
}
