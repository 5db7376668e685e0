/*
 * Static setters that fill the package-private dependency fields of a HandleMessageWork instance,
 * so injection code outside the job can assign them.
 */
package cloud.priravo.sdk.jobs;

import notifications.NotificationManager;

import cloud.priravo.JsonSerializer;

public abstract class HandleMessageWorkInjector {

    public static void setNotificationManager(HandleMessageWork job, NotificationManager notificationFactory) {
        job.notificationFactory = notificationFactory;
    }

    public static void setJsonSerializer(HandleMessageWork job, JsonSerializer jsonSerializer) {
        job.jsonParser = jsonSerializer;
    }
}
