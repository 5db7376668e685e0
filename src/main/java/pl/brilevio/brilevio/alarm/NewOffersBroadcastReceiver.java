/*
 * On each broadcast, gathers the coupon ids, newspaper ids, brand ids and brand names of every
 * stored NotificationBrand. The ids go into a folder deep link, and when the URL is not empty,
 * NewOffersNotifier shows a single notification naming the brands. The stored brand entries are
 * cleared afterwards, whether or not a notification was shown. The notifier field is read only
 * after onReceive has called the application component's inject.
 */
package pl.brilevio.brilevio.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.deeplink.FolderDeepLinks;
import events.EventBus;
import logging.AppLogger;
import app.util2.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NotificationBrand;

public class NewOffersBroadcastReceiver extends BroadcastReceiver {
    /**
     * Package-visible so that NewOffersReceiverInjector.setNotifier can assign it; it is passed on
     * to NewOffersNotifier.
     */
    EventBus notifier;

    private void addParsedIds(Set<Long> destination, Set<String> ids) {
        for(String id : ids) {
            try {
                // Ids that do not parse as Long are logged and skipped, and the rest are still
                // added. For example, {"12", "x"} yields {12}.
                destination.add(Long.valueOf(id));
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    private void addIdsIfNotNull(Set<Long> destination, Set<String> ids) {
        if (ids != null) {
            addParsedIds(destination, ids);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.logDebug("%s - onReceive", getClass().getSimpleName());
        BrilevioApplication application = (BrilevioApplication) context.getApplicationContext();
        application.getComponent().inject(this);
        DataStorage dataStorage = DataStorage.getInstance(context);
        List<NotificationBrand> allNotificationBrands
                = dataStorage.getNotificationForBrands();

        // Sets merge duplicate ids and names across brands, so each one appears only once in the
        // link or the text.
        Set<Long> qponIds = new HashSet<>();
        Set<Long> newspaperIds = new HashSet<>();
        Set<Long> brandIds = new HashSet<Long>();
        Set<String> brandNames = new HashSet<String>();

        for (NotificationBrand notificationBrand : allNotificationBrands) {
            addIdsIfNotNull(qponIds, notificationBrand.getQpons());
            addIdsIfNotNull(newspaperIds, notificationBrand.getNewspapers());
            if (notificationBrand.getBrandName() != null) {
                brandNames.add(notificationBrand.getBrandName());
            }
            // The brand id is recorded even when the brand has no name, so tracking can include
            // brands that are not shown in the text.
            brandIds.add(notificationBrand.getBrandId());
        }

        String url = FolderDeepLinks.createFolderUrl(-3L, qponIds, newspaperIds, null);
        if (StringUtils.isNotEmpty(url)) {
            NewOffersNotifier notifier = new NewOffersNotifier();
            notifier.showNotification(context, this.notifier, brandIds, brandNames, url);
        }
        // Clearing runs even when no URL was built, so entries never carry over to the next
        // broadcast.
        dataStorage.clearNotificationForBrands();
    }
}
