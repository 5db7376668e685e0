package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import pl.brilevio.brilevio.R;

/** Makes sure the app's notification channel exists (Android 8+) before a notification is posted. */
public class NotificationChannelHelper {

    public static final String DEFAULT_CHANNEL_ID = "default_channel";

    private final NotificationManager notificationManager;

    public NotificationChannelHelper(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /** The default channel, created on first use; before Android 8 only its id matters. */
    public ChannelInfo getDefaultChannel(Context context) {
        ChannelInfo channel = new ChannelInfo(DEFAULT_CHANNEL_ID,
                context.getString(R.string.notification_channel_default_name));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null
                && notificationManager.getNotificationChannel(channel.getId()) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(channel.getId(),
                    channel.getName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return channel;
    }
}
