/*
 * Shared path for pushes with a title and a deep link. handle builds tracking data from the
 * properties, resolves the deep link to an intent and passes both to the subclass's
 * dispatchIntent.
 */
package push.dispatch;

import android.content.Context;
import android.content.Intent;

import app.deeplink.DeepLinkParser;
import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.SimplePushProperties;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackData;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackPayload;

public abstract class SimplePushHandler {
    public void handle(Context context, String contentText, PushDataV2 pushData, SimplePushProperties properties) {
        // The tracking data holds the stats hash, the title and the raw deep link string, and it
        // is built before it is known whether the link resolves.
        RemoteNotificationTrackData trackData = new RemoteNotificationTrackData(properties.getStatsHash(), properties.getTitle(), properties.getDeepLink());
        dispatchIntent(context, pushData, properties, new RemoteNotificationTrackPayload(trackData), DeepLinkParser.resolveDeepLink(context, properties.getDeepLink()));
    }

    /**
     * Both subclasses shown treat a null parsedIntent as nothing to dispatch.
     */
    protected abstract void dispatchIntent(Context context, PushDataV2 pushData, SimplePushProperties properties, RemoteNotificationTrackPayload remoteNotificationTrackPayload, Intent parsedIntent);
}
