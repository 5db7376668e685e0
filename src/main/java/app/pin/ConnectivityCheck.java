package app.pin;

import utils.NetworkUtils;

import android.content.Context;
import android.widget.Toast;

import pl.brilevio.brilevio.R;

/**
 * Checks the network before an action and shows a toast when offline.
 */
public abstract class ConnectivityCheck {

	// Returns true when there is no connection, after showing a toast
	@SuppressWarnings("WeakerAccess")
	public static boolean isOfflineWithToast(Context context) {

		// Network availability is read through the application context, while the toast uses the
		// given context.
		if (NetworkUtils.isNetworkAvailable(context.getApplicationContext())) {
			return false;
		}

		Toast.makeText(context, R.string.nointerneterror, Toast.LENGTH_SHORT).show();
		return true;
	}

}
