/*
 * Builds and dispatches one local notification for new offers. The title comes from resources, the
 * text joins the brand names, the tracking payload carries the brand ids as strings, and the tap
 * intent comes from resolving the URL. Nothing is shown when the URL does not resolve to an
 * intent.
 */
package pl.brilevio.brilevio.alarm;

import app.deeplink.DeepLinkParser;
import events.EventBus;
import app.notify.SimpleNotificationFactory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Set;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.notification.NotificationDispatcher;
import pl.brilevio.brilevio.notification.stats.brand.BrandsNotificationTrackData;
import pl.brilevio.brilevio.notification.stats.brand.BrandsNotificationTrackPayload;

class NewOffersNotifier {

    private List<String> toStringList(Collection<Long> l) {
        List<String> list = new ArrayList<>();
        // Each id is converted with String.valueOf, so 42L becomes "42" and a null element becomes
        // "null".
        for (Long element : l) {
            list.add(String.valueOf(element));
        }
        return list;
    }



    void showNotification(Context context, EventBus notifier, Set<Long> brandId,
                          Set<String> brandName, String url) {
        String title = context.getString(R.string.notification_title);
        // Names are joined with ", " in the iteration order of the set passed in, for example "A,
        // B".
        String text = TextUtils.join(", ", brandName);
        // A random id makes it unlikely that a new notification replaces an earlier one that is
        // still shown.
        int notificationId = new Random().nextInt();
        SimpleNotificationFactory notificationFactory =
                new SimpleNotificationFactory(title, text, true);
        BrandsNotificationTrackData trackData = new BrandsNotificationTrackData(toStringList(brandId));
        BrandsNotificationTrackPayload trackPayload = new BrandsNotificationTrackPayload(trackData);
        Intent parsedDeepLink = DeepLinkParser.resolveDeepLink(context, url);
        if (parsedDeepLink != null) {
            NotificationDispatcher dispatcher = new NotificationDispatcher(context, notifier);
            dispatcher.dispatchLocal(notificationId, notificationFactory, trackPayload, parsedDeepLink);
        }
    }

}
