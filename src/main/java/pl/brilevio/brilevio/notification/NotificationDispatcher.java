/*
 * Decides when notifications are posted, checking each one against the notifications setting and
 * the notification-hours window from QuietHoursChecker. Stored items are replayed when
 * ScheduledNotificationReceiver fires: processPendingIfEnabled checks the setting, processPending
 * checks the hours, and dispatchStored sends every item from FolderRepository through
 * dispatchByType to showLocal or showRemote. dispatchPush stores a record when a push has a deep
 * link, tags the click intent with that record's id, and then either shows the push now or
 * schedules the next alarm through ScheduledNotificationReceiver.scheduleNext. The actual posting
 * is done by the NotificationPoster held in the field named dispatcher.
 */
package pl.brilevio.brilevio.notification;

import app.deeplink.DeepLinkParser;
import app.folder.data.FolderRepository;
import app.notify.NotificationFactory;
import app.notify.NotificationPoster;
import app.notify.QuietHoursChecker;
import app.notify.SimpleNotificationFactory;
import app.support.ShakeEventHandler;
import app.util2.BooleanChecks;
import app.util2.StringUtils;
import app.catalog.QponDetail;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import events.EventBus;

import com.google.gson.Gson;

import extras.ExtraWriter;

import java.util.Random;

import pl.brilevio.gcm.GcmRichImageIntentService;
import pl.brilevio.gcm.notifications.v2.PushDataParser;
import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.PicturePushProperties;
import pl.brilevio.gcm.notifications.v2.properties.SimplePushProperties;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackData;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackPayload;
import pl.brilevio.brilevio.storage.SettingsStorage;

import push.dispatch.NotificationPushHandler;

public class NotificationDispatcher {
    private final Context context;
    private final QuietHoursChecker quietHoursChecker;
    private final ShakeEventHandler builder;
    private final NotificationPoster dispatcher;
    private final SettingsStorage settings;

    public NotificationDispatcher(Context context, EventBus eventBus) {
        this.context = context;
        this.builder = new ShakeEventHandler(context);
        this.dispatcher = new NotificationPoster(context, eventBus);
        this.settings = SettingsStorage.getInstance(context);
        this.quietHoursChecker = new QuietHoursChecker(settings);
    }

    private void processPending() {
        // Within the notification hours, stored items are shown now. Otherwise only the next alarm
        // is scheduled.
        if (quietHoursChecker.isWithinNotificationHours(context)) {
            dispatchStored();
        } else {
            ScheduledNotificationReceiver.scheduleNext(context);
        }
    }

    /**
     * Calls saveAndSync on each item before dispatching it, which is the same call markProcessed
     * makes once a stored push has been handled.
     */
    private void dispatchStored() {
        FolderRepository history = FolderRepository.getInstance();
        for (QponDetail qpon : history.loadAllCities()) {
            ShakeEventHandler.saveAndSync(qpon);
            dispatchByType(qpon);
        }
    }

    // Type 1 (or none) is a local notification, type 2 a stored push payload; other types are skipped
    private void dispatchByType(QponDetail qpon) {
        Integer discount = qpon.getDiscount();
        switch (discount != null ? discount : 1) {
            case 1:
                showLocal(qpon);
                break;
            case 2:
                showRemote(qpon);
                break;
            default:
                break;
        }
    }

    private void showLocal(QponDetail qpon) {
        Intent deepLink = DeepLinkParser.resolveDeepLink(context, qpon.getLogo());
        SimpleNotificationFactory notificationFactory = new SimpleNotificationFactory(
                qpon.getTitle(), qpon.getCover(), qpon.isHidden());
        RemoteNotificationTrackData trackData = new RemoteNotificationTrackData(
                qpon.getDescription(), qpon.getTitle(), qpon.getLogo());
        RemoteNotificationTrackPayload payload = new RemoteNotificationTrackPayload(trackData);

        Integer idValue = qpon.getPrice();
        // The price is used as the notification id; without a price a random int is used, so such
        // notifications are unlikely to replace one another.
        int notificationId = idValue != null ? idValue.intValue() : new Random().nextInt();
        // showNotification checks only the notifications setting, because the hours check has
        // already been done in processPending.
        showNotification(notificationId, notificationFactory, payload, deepLink);
    }

    private void showRemote(QponDetail qpon) {
        try {
            PushDataParser parser = new PushDataParser();
            // The stored code string is parsed as push JSON, and a null parse result leaves the
            // item unshown.
            String json = qpon.getCode();
            PushDataV2 pushData = parser.parsePushData(json);
            if (pushData != null) {
                if (pushData.getProperties() instanceof PicturePushProperties) {
                    // Picture pushes go to GcmRichImageIntentService with the raw JSON; any other
                    // properties are cast to SimplePushProperties and handed to
                    // NotificationPushHandler along with this dispatcher.
                    GcmRichImageIntentService.enqueue(context, json, false);
                } else {
                    SimplePushProperties properties = (SimplePushProperties) pushData.getProperties();
                    NotificationPushHandler handler = new NotificationPushHandler(this);
                    handler.handle(context, json, pushData, properties);
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void showNotification(int id, NotificationFactory notification, ExtraWriter extrasApplier, Intent pendingIntent) {
        if (!settings.isNotificationsEnabled()) return;
        dispatcher.postNotification(id, notification, extrasApplier, pendingIntent);
    }

    public void dispatchLocal(int id, SimpleNotificationFactory notificationFactory, ExtraWriter extrasApplier, Intent onClickIntent) {
        // Local notifications have no stored record, so no database id is put on the intent and
        // nothing is marked processed.
        dispatch(onClickIntent, null, id, notificationFactory, extrasApplier);
    }

    public void dispatchPush(int id, PushDataV2 data, SimplePushProperties pushProperties, RemoteNotificationTrackPayload extrasApplier, Intent onClickIntent) {
        // tag is null when the push has no deep link, and in that case dispatch only shows or
        // schedules it.
        QponDetail tag = buildDeepLinkNotification(onClickIntent, data, pushProperties);
        dispatch(onClickIntent, tag, id, pushProperties, extrasApplier);
    }

    private QponDetail buildDeepLinkNotification(Intent pendingIntent, PushDataV2 pushData, SimplePushProperties pushProperties) {
        String deepLink = pushProperties.getDeepLink();
        if (StringUtils.isNotEmpty(deepLink)) {
            return createNotification(pendingIntent, pushData, pushProperties, deepLink);
        }
        return null;
    }

    private QponDetail createNotification(Intent pendingIntent, PushDataV2 pushData, SimplePushProperties pushProperties, String deepLink) {
        Gson gson = new Gson();
        // The whole push is serialized with Gson and stored together with the literal 2, the same
        // value that dispatchByType sends to showRemote.
        String json = gson.toJson(pushData);
        return builder.createAndStore(
                pendingIntent,
                pushProperties.getTitle(),
                pushProperties.getContent(),
                deepLink,
                pushProperties.isVibes(),
                false,
                2,
                pushData.getId(),
                json);
    }

    private void dispatch(Intent pendingIntent, QponDetail storedPush, int id, NotificationFactory notificationFactory, ExtraWriter extrasApplier) {
        // The database id extra must be put before posting, because the same intent is passed on
        // to showIfAllowed.
        putDatabaseId(pendingIntent, storedPush);
        // With notifications disabled, the stored push is marked processed without being shown.
        // Outside the hours it stays unmarked and an alarm is scheduled instead, so a push is
        // marked only when it is shown or when notifications are disabled.
        if (settings.isNotificationsEnabled()) {
            boolean dispatched = showIfAllowed(id, notificationFactory, extrasApplier, pendingIntent);
            if (dispatched) {
                markProcessed(storedPush);
            }
        } else {
            markProcessed(storedPush);
        }
    }

    private boolean showIfAllowed(int id, NotificationFactory notificationFactory, ExtraWriter extrasApplier, Intent pendingIntent) {
        // Returns true when the notification was posted now; false means the next alarm was
        // scheduled instead.
        if (quietHoursChecker.isWithinNotificationHours(context)) {
            showNotification(id, notificationFactory, extrasApplier, pendingIntent);
            return true;
        } else {
            ScheduledNotificationReceiver.scheduleNext(context);
            return false;
        }
    }

    private void markProcessed(QponDetail storedPush) {
        if (storedPush != null) {
            ShakeEventHandler.saveAndSync(storedPush);
        }
    }

    public void showWithAction(int id, NotificationFactory notificationFactory, ExtraWriter extrasApplier, Intent pendingIntent, String action, PendingIntent actionIntent) {
        // Checks the sound setting instead of the notifications setting, and skips the hours
        // check.
        if (BooleanChecks.isNotFalse(settings.isSoundEnabled())) {
            dispatcher.postNotificationWithAction(id, notificationFactory, extrasApplier, pendingIntent, action, actionIntent);
        }
    }

    private void putDatabaseId(Intent pendingIntent, QponDetail storedPush) {
        if (storedPush != null) {
            pendingIntent.putExtra("KEY_NOTIFICATION_DATABASE_ID", storedPush.getQponId());
        }
    }

    /**
     * Called by ScheduledNotificationReceiver.onReceive, which builds a new dispatcher for each
     * alarm.
     */
    void processPendingIfEnabled() {
        if (settings.isNotificationsEnabled()) {
            processPending();
        }
    }
}
