package app.platform;

import android.net.Uri;
import android.text.TextUtils;

public abstract class UriUtils {
	/**
	 * Safely parses a string as {@link Uri}. In case of null,
	 * empty or invalid input, {@link Uri#EMPTY} is returned.
	 *
	 * @param uri a valid uri or null/empty string
	 * @return A parsed Uri object
	 */
	public static Uri parseUri(final String uri) {
		// Null and empty input return Uri.EMPTY before any parsing.
		if (TextUtils.isEmpty(uri)) {
			return Uri.EMPTY;
		}

		try {
			final Uri parsed = Uri.parse(uri);
			// Parsed results lacking a scheme or a path are also reported as Uri.EMPTY.
			if (parsed.getScheme() == null || parsed.getPath() == null) {
				return Uri.EMPTY;
			}

			return parsed;
		} catch (Exception ignored) {
			return Uri.EMPTY;
		}
	}
}
