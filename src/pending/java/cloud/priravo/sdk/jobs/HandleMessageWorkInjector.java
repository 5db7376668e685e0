package cloud.priravo.sdk.jobs;

import notification.NotificationFactory;

import cloud.priravo.JsonSerializer;

/**
 * Static setters for the package-private fields of HandleMessageWork, so they can be filled from
 * outside its instance.
 */
public abstract class HandleMessageWorkInjector {

    public static void setNotificationFactory(HandleMessageWork job, NotificationFactory notificationFactory) {
        job.notificationFactory = notificationFactory;
    }

    public static void setJsonParser(HandleMessageWork job, JsonSerializer jsonSerializer) {
        job.jsonParser = jsonSerializer;
    }
}
