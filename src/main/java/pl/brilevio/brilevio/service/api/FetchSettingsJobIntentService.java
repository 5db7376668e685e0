/*
 * Fetches settings from the data service in a background job and saves them into DataStorage,
 * where getSettings later reads them back. Callers go through the shared launcher: its enqueue
 * queues an empty intent, and onHandleWork then runs the fetch and logs any failure.
 */
package pl.brilevio.brilevio.service.api;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.network.ResponseUtils;

import java.io.IOException;

import logging.ErrorLogger;

import network.ApiClientProvider;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.storage.DataStorage;

public final class FetchSettingsJobIntentService extends JobIntentService {
   public static final Launcher launcher = new Launcher();

   private final void fetchAndSaveSettings() throws IOException, ErrorResponseException {
      // execute() blocks, which JobIntentService allows because onHandleWork runs off the main
      // thread. Any throw here skips the save below, so the stored settings stay as they were.
      Settings settings = (Settings)ResponseUtils.getBodyOrThrow(ApiClientProvider.getInstance().getApiCallFactory().getDataService().getSettings().execute());
      DataStorage.getInstance(this).setSettings(settings);
   }

   @Override
   protected void onHandleWork(Intent intent) {
      try {
         fetchAndSaveSettings();
      } catch (Exception e) {
         ErrorLogger.log(e);
      }

   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void enqueue(Context context) {
         // The same job ID must be used for every enqueue of this service.
         JobIntentService.enqueueWork(context.getApplicationContext(), FetchSettingsJobIntentService.class, 4191, new Intent());
      }
   }
}
