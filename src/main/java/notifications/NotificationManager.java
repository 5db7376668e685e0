/*
 * Builds message-action notifications whose tap fires a broadcast to ActionReceiver. The
 * broadcast's extras carry the target URI and the action instance UUID. handleAction reads those
 * same extras back, reports the conversion and opens the URI, or else the app's launch screen.
 * buildNotification creates the channel on first use and may download the payload image
 * synchronously through transport.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.platform.MobileServices;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ConversionEvent;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.notification.ActionReceiver;

/**
 * Builds the notifications of message actions. Tapping one goes through ActionReceiver, which
 * opens the target and reports the conversion.
 */
public class NotificationManager {
    /**
     * broadcast writes this key and handleAction reads it, so the two must stay the same.
     */
    public static final String EXTRA_URI = "cloud.priravo.sdk.notification.URI";
    public static final String EXTRA_INSTANCE_UUID = "cloud.priravo.sdk.notification.INSTANCE_UUID";
    /**
     * Shared by ensureChannel and every builder, so notifications always land in the channel that
     * was created.
     */
    static final String CHANNEL_ID = "proxi_cloud_messages";

    private final Context context;
    private final MobileServices mobileServices;
    private final SharedPreferences preferences;
    private final Transport transport;

    public NotificationManager(Context context, MobileServices mobileServices, SharedPreferences preferences, Transport transport) {
        this.context = context;
        this.mobileServices = mobileServices;
        this.preferences = preferences;
        this.transport = transport;
    }

    private PendingIntent broadcast(String uri, String instanceUuid) {
        Intent intent = new Intent(context, ActionReceiver.class)
                .putExtra(EXTRA_URI, uri)
                .putExtra(EXTRA_INSTANCE_UUID, instanceUuid);
        // FLAG_UPDATE_CURRENT lets a PendingIntent that is reused for the same request code take
        // the new URI and UUID extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23, and newer Android versions require a
            // PendingIntent to declare its mutability.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Intents that differ only in extras count as equal, so the request code is what keeps one
        // PendingIntent per action instance. A null UUID, or two UUIDs with the same hash, share
        // one PendingIntent, and the newest extras win.
        int requestCode = instanceUuid != null ? instanceUuid.hashCode() : 0;
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    public PendingIntent createActionIntent(Uri url, String instanceUuid) {
        // A null Uri stores a null extra, and handleAction then opens the app's launch intent.
        return broadcast(url != null ? url.toString() : null, instanceUuid);
    }

    public PendingIntent createUriIntent(String uri, String instanceUuid) {
        return broadcast(uri, instanceUuid);
    }

    /**
     * The action's payload, when it is an image URL, becomes the big picture.
     */
    public Notification buildNotification(PendingIntent contentIntent, Action action, String title, String message) {
        // On Android O and later a notification is not shown without its channel, so the channel
        // must exist before the notification is built.
        ensureChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        String payload = action.getPayload();
        // The startsWith check also covers https. getImage returns the bytes directly, so this
        // call blocks until the download ends.
        if (!TextUtils.isEmpty(payload) && payload.startsWith("http")) {
            byte[] image = transport.getImage(payload);
            // Empty bytes, or bytes BitmapFactory cannot decode, leave the BigTextStyle set above.
            Bitmap bitmap = image != null && image.length > 0 ? BitmapFactory.decodeByteArray(image, 0, image.length) : null;
            if (bitmap != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
            }
        }
        return builder.build();
    }

    private void ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager system = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when missing, so it is not recreated on every
            // notification.
            if (system != null && system.getNotificationChannel(CHANNEL_ID) == null) {
                system.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", android.app.NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /**
     * Opens the tapped notification's target and reports the conversion as a success.
     */
    public void handleAction(Intent intent) {
        String uri = intent.getStringExtra(EXTRA_URI);
        String instanceUuid = intent.getStringExtra(EXTRA_INSTANCE_UUID);
        // The conversion is reported before the target is opened, so it counts even if the open
        // fails below.
        if (instanceUuid != null) {
            ProxiPlatform.getOrCreateInstance().notifyConversionStatus(instanceUuid, ConversionEvent.SUCCESS);
        }
        Intent open;
        if (!TextUtils.isEmpty(uri)) {
            open = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        } else {
            // This is null when the package has no launcher activity, and then nothing is opened.
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (open == null) {
            return;
        }
        // The context here need not be an activity, and starting an activity from a non-activity
        // context requires a new task.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For example, ActivityNotFoundException for a URI that no app handles is logged as a
        // warning instead of crashing.
        try {
            context.startActivity(open);
        } catch (RuntimeException e) {
            SdkLogger.logger.logWarning("Could not open " + uri + " (" + mobileServices + ")", e);
        }
    }
}
