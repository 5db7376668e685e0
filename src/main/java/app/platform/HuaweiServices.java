/*
 * Reports whether Huawei Mobile Services and its location classes are present and usable, caching
 * the first answer in a static field for later calls.
 */
package app.platform;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;

public abstract class HuaweiServices {
	private static Boolean cachedAvailable;

	private static boolean isHuaweiAvailable(final Context context) {
		final HuaweiApiAvailability huaweiApi = HuaweiApiAvailability.getInstance();
		// A status of 0 is treated as available.
		return huaweiApi.isHuaweiMobileServicesAvailable(context) == 0;
	}

	public static boolean isHuaweiServicesAvailable(final Context context) {
		if (cachedAvailable != null) {
			return cachedAvailable;
		}

		boolean available = false;
		try {
			// Class.forName throws ClassNotFoundException for an absent class; the catch then
			// leaves the result false.
			Class.forName("com.huawei.hms.api.HuaweiApiAvailability");
			final boolean huaweiAvailable = isHuaweiAvailable(context);
			if (huaweiAvailable) {
				// Both location classes must load as well before the services count as available.
				Class.forName("com.huawei.hms.location.LocationServices");
				Class.forName("com.huawei.hms.location.LocationResult");
				available = true;
			}
		} catch (final Exception ignored) {

		}

		cachedAvailable = available;
		return available;
	}
}
