/*
 * Puts remote notification data into an Intent under the key RemoteNotificationTrackHandler reads.
 * restoreFrom instead posts the equivalent RemoteTrackEvent directly to a bus, through toEvent.
 */
package pl.brilevio.brilevio.notification.stats.gcm;

import android.content.Intent;

import analytics.EventBase;

import events.EventBus;

import extras.ExtraWriter;

import openevents.RemoteTrackEvent;

public class RemoteNotificationTrackPayload implements ExtraWriter {
    private RemoteNotificationTrackData data;

    public RemoteNotificationTrackPayload(RemoteNotificationTrackData data) {
        this.data = data;
    }

    /**
     * Builds the same event that RemoteNotificationTrackHandler.sendRemoteEvent posts, so both
     * paths report an identical title, message and encoded link.
     */
    private EventBase toEvent(RemoteNotificationTrackData data) {
        return new RemoteTrackEvent(
            data.getTitle(),
            data.getMessage(),
            data.getLink()
        );
    }

    @Override
    public void writeToIntent(Intent intent) {
        intent.putExtra(
                "KEY_NOTIFICATION_REMOTE_DATA",
                data
        );
    }

    @Override
    public void restoreFrom(EventBus bus) {
        bus.post(toEvent(data));
    }
}
