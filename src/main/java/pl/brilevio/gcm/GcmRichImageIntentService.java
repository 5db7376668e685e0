/*
 * Background job that turns a serialized notification structure into a shown or saved push.
 * enqueue packs the string and a save flag into intent extras and submits them under this
 * service's job id. onHandleWork first runs dependency injection, which fills cleverTapApi, and
 * then parses the string with PushDataParser. It passes the result to ActivityPushHandler when the
 * flag is true, or otherwise to NotificationPushHandler with a NotificationDispatcher. A blank
 * string, a null parse result or any thrown exception produces no push.
 */
package pl.brilevio.gcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.util2.StringUtils;

import events.EventBus;

import push.dispatch.ActivityPushHandler;
import push.dispatch.NotificationPushHandler;
import push.dispatch.SimplePushHandler;

import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.PushDataParser;
import pl.brilevio.gcm.notifications.v2.properties.SimplePushProperties;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.notification.NotificationDispatcher;

public class GcmRichImageIntentService extends JobIntentService {

    public static String EXTRA_NOTIFICATION_STRUCTURE = "notification_structure";
    public static String EXTRA_HANDLE_WITH_SAVE = "handle_with_save";

    /**
     * Null until the component injection in onHandleWork sets it through
     * GcmRichImageIntentServiceInjector.
     */
    EventBus cleverTapApi;

    private SimplePushHandler createDelivery(Context context, boolean handleWithSave) {
        // With handleWithSave true the payload goes to ActivityPushHandler; with false, the
        // default, a notification is dispatched.
        return handleWithSave
                ? new ActivityPushHandler(cleverTapApi)
                : new NotificationPushHandler(new NotificationDispatcher(context, cleverTapApi));
    }

    private void processPayload(String notificationStructure, boolean handleWithSave) {
        // Parse errors, a properties object that is not SimplePushProperties, and handler failures
        // are all swallowed here, so the job simply ends.
        try {
            PushDataV2 data = new PushDataParser().parsePushData(notificationStructure);

            if (data != null) {
                createDelivery(this, handleWithSave)
                        .handle(this, notificationStructure, data, (SimplePushProperties) data.getProperties());
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final BrilevioApplication application = (BrilevioApplication) getApplication();
        // Must run before processPayload, because createDelivery passes cleverTapApi into both
        // handlers.
        application.getComponent().injectRichImageService(this);

        final String notificationStructure = intent.getStringExtra(EXTRA_NOTIFICATION_STRUCTURE);
        // A missing extra reads as false, which selects the notification path.
        final boolean handleWithSave = intent.getBooleanExtra(EXTRA_HANDLE_WITH_SAVE, false);

        if (StringUtils.isNotBlank(notificationStructure)) {
            processPayload(notificationStructure, handleWithSave);
        }
    }

    public static void enqueue(Context context, String notificationStructure, boolean handleWithSave) {
        // The intent carries only extras; enqueueWork supplies the target service class.
        final Intent work = new Intent();
        work.putExtra(EXTRA_NOTIFICATION_STRUCTURE, notificationStructure);
        work.putExtra(EXTRA_HANDLE_WITH_SAVE, handleWithSave);

        // The application context keeps the job from holding a caller's activity. The fixed job id
        // groups all work for this service.
        JobIntentService.enqueueWork(
                context.getApplicationContext(),
                GcmRichImageIntentService.class,
                8051,
                work
        );
    }
}
