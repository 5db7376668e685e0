/*
 * Install-referrer service stand-in: the Play Store's GetInstallReferrerService
 * (com.android.vending), which the install referrer library binds to and which can't be had here.
 * It answers the library's one call with the referrer string set in `referrer` (by default an
 * organic install, no campaign) and the current time as click and install-begin times. The test
 * Application installs it as the Play Store's service (ACTION, SERVICE) on the Robolectric device.
 */
package referrer;

import android.content.ComponentName;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class InstallReferrerServiceStandIn extends IGetInstallReferrerService.Stub {

    public static final String ORGANIC = "utm_source=google-play&utm_medium=organic";

    public static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    public static final ComponentName SERVICE = new ComponentName("com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    /** The lowest Play Store version the library accepts. */
    public static final int STORE_VERSION = 80837300;

    /** The referrer the next answer carries. */
    public static volatile String referrer = ORGANIC;

    @Override
    public Bundle c(Bundle request) {
        long now = System.currentTimeMillis() / 1000;
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        answer.putLong("referrer_click_timestamp_seconds", now);
        answer.putLong("install_begin_timestamp_seconds", now);
        return answer;
    }
}
