/*
 * Reads the remote notification data stored under KEY_NOTIFICATION_REMOTE_DATA, the key
 * RemoteNotificationTrackPayload writes. It turns that data into a single RemoteTrackEvent posted
 * on the event bus.
 */
package pl.brilevio.brilevio.notification.stats.gcm;

import android.os.Parcelable;

import events.EventBus;

import extras.ParcelableExtraHandler;

import openevents.RemoteTrackEvent;

public class RemoteNotificationTrackHandler extends ParcelableExtraHandler {
    public RemoteNotificationTrackHandler() {
        super("KEY_NOTIFICATION_REMOTE_DATA");
    }

    @Override
    protected void onParcelableRead(EventBus eventBus, Parcelable parcelable) {
        RemoteNotificationTrackData extras = (RemoteNotificationTrackData) parcelable;
        sendRemoteEvent(eventBus, extras);
    }

    protected void sendRemoteEvent(EventBus eventBus, RemoteNotificationTrackData extras) {
        // The link passed on is the encoded form held by RemoteNotificationTrackData, not the
        // string originally given to its constructor.
        eventBus.post(new RemoteTrackEvent(
                extras.getTitle(),
                extras.getMessage(),
                extras.getLink()
        ));
    }
}
