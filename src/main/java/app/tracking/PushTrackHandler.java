package app.tracking;

import android.content.Intent;
import android.os.Bundle;

import app.support.ShakeEventHandler;
import events.EventBus;
import extras.ExtraHandler;

/**
 * Marks a stored push as opened when its notification opens a screen. NotificationDispatcher puts
 * the stored message's database id on the click intent under KEY_NOTIFICATION_DATABASE_ID; this
 * handler (one of the push extras handlers the graph gives, see app.di3.NotificationStatsModule)
 * reads it and sets the message's notified and opened flags in the background.
 */
public class PushTrackHandler implements ExtraHandler {

    private static final String KEY_DATABASE_ID = "KEY_NOTIFICATION_DATABASE_ID";

    @Override
    public void readExtra(EventBus eventBus, Bundle bundle) {
        if (bundle != null && bundle.containsKey(KEY_DATABASE_ID)) {
            ShakeEventHandler.markByIdAsync(bundle.getLong(KEY_DATABASE_ID));
        }
    }

    @Override
    public void removeFromIntent(Intent intent) {
        // Removed once read, so going back to the screen does not mark it again.
        intent.removeExtra(KEY_DATABASE_ID);
    }
}
