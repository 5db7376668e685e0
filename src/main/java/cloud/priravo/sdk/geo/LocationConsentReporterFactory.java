/*
 * Dagger factory that builds a new LocationConsentReporter on each get() from its two providers.
 */
package cloud.priravo.sdk.geo;

import app.device.PermissionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.SharedPreferences;

public final class LocationConsentReporterFactory implements Factory<LocationConsentReporter> {
	/**
	 * Raw providers; get() casts their values to SharedPreferences and PermissionChecker, so a
	 * value of another type fails there with ClassCastException.
	 */
	private final Provider preferencesProvider;
	private final Provider permissionStateProvider;

	public LocationConsentReporterFactory(Provider preferencesProvider, Provider permissionStateProvider) {
		super();
		this.preferencesProvider = preferencesProvider;
		this.permissionStateProvider = permissionStateProvider;
	}

	public static LocationConsentReporterFactory create(Provider preferencesProvider, Provider permissionStateProvider) {
		return new LocationConsentReporterFactory(preferencesProvider, permissionStateProvider);
	}

	/**
	 * Builds directly from the given values without going through the providers.
	 */
	public static LocationConsentReporter newInstance(SharedPreferences preferences, PermissionChecker permissionState) {
		return new LocationConsentReporter(preferences, permissionState);
	}

	@Override
	public LocationConsentReporter get() {
		// Each call asks both providers again and returns a new instance; nothing is cached.
		return LocationConsentReporterFactory.newInstance(((SharedPreferences)this.preferencesProvider.get()), ((PermissionChecker)this.permissionStateProvider.get()));
	}

}
