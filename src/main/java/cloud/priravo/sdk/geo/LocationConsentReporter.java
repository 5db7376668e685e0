/*
 * Reports the app's location permission level to the platform when it has changed since the last
 * report. The current level is derived from PermissionChecker and compared with the value stored
 * under locationConsent; on a difference it is stored and sent as a locationConsent event.
 */
package cloud.priravo.sdk.geo;

import app.device.PermissionChecker;

import cloud.priravo.ProxiPlatform;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonObject;

public class LocationConsentReporter {
	private final SharedPreferences preferences;
	private final PermissionChecker permissionState;

	public LocationConsentReporter(SharedPreferences preferences, PermissionChecker permissionState) {
		this.preferences = preferences;
		this.permissionState = permissionState;
	}

	private String currentConsentState() {
		// Background permission is checked first, so a device holding both permissions reports
		// always.
		if (permissionState.hasBackgroundLocationPermission()) {
			return "always";
		}
		else if (permissionState.hasForegroundLocationPermission()) {
			return "whenInUse";
		}
		else {
			return "none";
		}
	}

	public void reportConsent() {
		// Defaults to an empty string, which matches no state, so the first call always reports.
		String oldState = preferences.getString("locationConsent", "");
		String newState = currentConsentState();
		if (!TextUtils.equals(oldState, newState)) {
			// commit() writes synchronously, so the new state is stored before the event is sent.
			preferences.edit()
					.putString("locationConsent", newState)
					.commit();
			JsonObject locationConsentObject = new JsonObject();
			locationConsentObject.addProperty("locationConsent", newState);
			ProxiPlatform.getOrCreateInstance().reportEvent("locationConsent", locationConsentObject.toString());
		}
	}
}
