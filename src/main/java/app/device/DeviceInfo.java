/*
 * Supplies device and app details to DeviceInfoSource callers. Some values come from
 * android.os.Build and others from objects passed to the constructor. The install id is fetched
 * once during construction and cached. The advertising id and location are looked up again on
 * every call, so they follow the providers' current state.
 */
package app.device;

import adinfo.DeviceInfoSource;
import deviceinfo.GeoPoint;
import deviceinfo.InstallIds;

import android.content.Context;
import android.os.Build;

import network.ConfigCallback;

import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.ToggleSource;

public class DeviceInfo implements DeviceInfoSource {
    private final AdvertisingIdProvider preferences;
    private final ConfigCallback locationProvider;
    private final ToggleSource sessionState;
    private final String publisherId;
    private final String installId;

    public DeviceInfo(Context context, AdvertisingIdProvider preferences, ConfigCallback locationProvider, ToggleSource sessionState, String publisherId) {
        this.installId = InstallIds.getInstallId(context);
        this.preferences = preferences;
        this.locationProvider = locationProvider;
        this.sessionState = sessionState;
        this.publisherId = publisherId;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getPreferenceId() {
        // Returns null whenever the toggle is off, so callers must handle a missing id; in that
        // case the id provider is not queried.
        return this.sessionState.isEnabled() ? this.preferences.getAdvertisingId() : null;
    }

    @Override
    public GeoPoint getLocation() {
        // Both coordinates go through String.valueOf, so they are passed on in their default text
        // form, whatever numeric type the provider returns.
        return new GeoPoint(String.valueOf(this.locationProvider.getLatitude()), String.valueOf(this.locationProvider.getLongitude()));
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getSdkVersion() { return "6.21.2"; }

    @Override
    public String getPublisherId() {
        return this.publisherId;
    }

    @Override
    public String getInstallId() {
        return this.installId; }
}
