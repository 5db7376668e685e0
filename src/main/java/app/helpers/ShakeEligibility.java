package app.helpers;

import android.content.Context;
import android.text.TextUtils;

import app.core.UserSession;
import utils.NetworkUtils;

/**
 * Whether this device can take part in a prepared shake now: the prize is drawn by the server
 * (`GET shake`), which needs a connection and the user id the shake is booked to (the one
 * ShakeDialogFragment made sure of before the shake was prepared).
 */
public final class ShakeEligibility {

    private ShakeEligibility() {
    }

    public static boolean isEligible(Context context) {
        return !TextUtils.isEmpty(UserSession.getInstance().getUserId())
                && NetworkUtils.isOnline(context);
    }
}
