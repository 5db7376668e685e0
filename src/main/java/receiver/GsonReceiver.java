/*
 * Takes an action's JSON from the intent and returns early when it is empty or the SDK is
 * disabled. It parses the JSON with the injected Gson only to check it; the raw string, not the
 * parsed object, is queued for HandleMessageWork.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.jobs.HandleMessageWork;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Receives an action as JSON (extra ACTION_JSON), e.g. from a push message, checks that it parses
 * and hands it to HandleMessageWork.
 */
public class GsonReceiver extends ProxiCloudBroadcastReceiver {
    public static final String EXTRA_ACTION_JSON = "ACTION_JSON";

    ProxiSdk sdk;
    Gson gson;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        // sdk and gson stay null until inject sets them, so this call must come before either is
        // used.
        ProxiPlatform.getSdk().inject(this);
        String json = intent.getStringExtra(EXTRA_ACTION_JSON);
        if (TextUtils.isEmpty(json) || !sdk.isEnabled()) {
            return;
        }
        try {
            // Gson can return null, for example for the literal null, and such input is dropped
            // without a warning. Malformed JSON throws instead and is logged.
            Action action = gson.fromJson(json, Action.class);
            if (action != null) {
                HandleMessageWork.enqueueMessage(context, json);
            }
        } catch (JsonParseException e) {
            SdkLogger.logger.logWarning("Invalid action received", e);
        }
    }
}
