package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.i_2;
import androidx.core.app.l_2;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

public class HostApplicationInForegroundService extends i_2 {

    ProxiSdk sdk;

    /**
     * Uses the hash of this class's name as a fixed id, so every start shares one id.
     */
    public static void startInForeground(Context context) {
        String id = HostApplicationInForegroundService.class.getName();
        l_2.d(context, HostApplicationInForegroundService.class,
                id.hashCode(), new Intent());
    }

    @Override
    protected void g(final Intent intent) {
        sdk.enterForeground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The sdk field stays null until inject sets it here.
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
