/*
 * Builds a plain text notification with fixed icons, a title, expandable body text and a number.
 * The text is used both as the collapsed content and in BigTextStyle, so long messages can expand.
 * The notification cancels itself on tap and opens the given PendingIntent.
 */
package app.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import pl.brilevio.brilevio.R;

public class SimpleNotificationFactory implements NotificationFactory {

    private boolean highPriority;
    private String title;
    private String text;

    /**
     * Stays 0 when the three-argument constructor is used, and setNumber then receives 0.
     */
    private int count;

    public SimpleNotificationFactory(String titleStr, String textStr,
                                     boolean highPriority) {
        this.title = titleStr;
        this.text = textStr;
        this.highPriority = highPriority;
    }

    public SimpleNotificationFactory(String titleStr, String textStr,
                                     boolean highPriority, int count) {
        this.title = titleStr;
        this.text = textStr;
        this.highPriority = highPriority;
        this.count = count;
    }

    private int getCount() {
        return this.count;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public NotificationCompat.Builder createNotification(Context context, int notificationId,
                                      String notificationChannelId,
                                      PendingIntent pendingIntent) {
        // The large icon bitmap is decoded from resources on every call.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_large_icon);

        // This value goes to setDefaults, so it selects platform default behaviours by flag value
        // instead of setting a priority. 0 selects no defaults.
        int priority = (isHighPriority()) ? 3 : 0;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                notificationChannelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(icon)
                .setContentTitle(getTitle())
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getText()))
                .setContentText(getText())
                .setAutoCancel(true)
                .setDefaults(priority)
                .setContentIntent(pendingIntent)
                .setNumber(getCount());
        return builder;
    }

    boolean isHighPriority() {
        return highPriority;
    }
}
