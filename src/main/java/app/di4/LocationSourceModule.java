/*
 * Picks a location source at call time. When GoogleServices reports the services available for the
 * context, it returns a FusedLocationSource built over the fused location client, the checker and
 * the settings. Otherwise it returns a NoopLocationSource, which takes none of them.
 */
package app.di4;

import android.content.Context;

import cloud.priravo.sdk.location.FusedLocationSource;
import cloud.priravo.sdk.location.LocationSource;
import cloud.priravo.sdk.location.NoopLocationSource;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.android.gms.location.LocationServices;

import app.platform.GoogleServices;

import app.device.PermissionChecker;

public abstract class LocationSourceModule {
  public static LocationSource createLocationSource(Context context, PermissionChecker checker, SettingsManager settingsManager) {
    return GoogleServices.isGoogleServicesAvailable(context) ?
      new FusedLocationSource(LocationServices.getFusedLocationProviderClient(context), checker, settingsManager):
      new NoopLocationSource();
  }

}
