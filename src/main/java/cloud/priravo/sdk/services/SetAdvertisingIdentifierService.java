/*
 * Updates the platform's advertising identifier on a background job. An intent carrying a
 * non-empty ADVERTISING_IDENTIFIER string sets it directly. Otherwise the consent flag decides:
 * false clears it to null, and true fetches the id from the AdvertisingIdProvider.
 * startWithConsent only puts the consent extra, so its jobs always take the consent path.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import advertising.AdvertisingIdProvider;
import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

public class SetAdvertisingIdentifierService extends JobIntentService {

    private static final String GDPR_CONSENT_GIVEN = "GDPR_CONSENT_GIVEN";

    private static final String ADVERTISING_IDENTIFIER = "ADVERTISING_IDENTIFIER";

    PlatformIdentifier platformIdentifier;

    AdvertisingIdProvider advertisingIdProvider;

    public static void startWithConsent(Context context, boolean consent) {
        Intent i = new Intent();
        i.putExtra(GDPR_CONSENT_GIVEN, consent);

        String id = SetAdvertisingIdentifierService.class.getName();
        JobIntentService.enqueueWork(context, SetAdvertisingIdentifierService.class,
                id.hashCode(), i);
    }

    private void setIdentifier(String str) {
        platformIdentifier.setAdvertisingIdentifier(str);
    }

    private void setIdentifierFromConsent(boolean consent) {
        // Without consent, any stored identifier is replaced with null rather than left in place.
        if (!consent) {
            platformIdentifier.setAdvertisingIdentifier(null);
            return;
        }

        // This runs only on the job's worker thread, since onHandleWork is its sole caller.
        String identifier = advertisingIdProvider.getAdvertisingId();
        platformIdentifier.setAdvertisingIdentifier(identifier);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        String identifer = intent.getStringExtra(ADVERTISING_IDENTIFIER);
        if (!TextUtils.isEmpty(identifer)) {
            setIdentifier(identifer);
        } else {
            // A missing consent extra reads as false, which clears the identifier.
            boolean consent = intent.getBooleanExtra(GDPR_CONSENT_GIVEN, false);
            setIdentifierFromConsent(consent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
