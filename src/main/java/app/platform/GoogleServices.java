/*
 * Reports whether Google Play services is usable on the device. The first answer is kept in a
 * static field and returned on every later call without checking again.
 */
package app.platform;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

public abstract class GoogleServices {
	private static Boolean cachedAvailable;

	private static boolean isGooglePlayAvailable(final Context context) {
		final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
		// Only ConnectionResult.SUCCESS counts; any other status means unavailable.
		return api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

	public static boolean isGoogleServicesAvailable(final Context context) {
		if (cachedAvailable != null) {
			return cachedAvailable;
		}

		boolean available = false;
		// Any exception thrown while checking is caught and leaves the result false.
		try {
			final int gms = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
			final boolean playAvailable = isGooglePlayAvailable(context);
			if (playAvailable) {
				//noinspection deprecation
				final Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
				available = true;
			}
		} catch (final Exception ignored) { }

		// A false result is cached too, so a failed check is not retried.
		cachedAvailable = available;
		return available;
	}
}
