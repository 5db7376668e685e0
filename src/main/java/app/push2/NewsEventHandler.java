/*
 * Handles pushes that CleverTap recognizes as its own: the raw map is turned into a Bundle,
 * checked by CleverTap, and, when allowed, posted as a notification on the news channel.
 */
package app.push2;

import pl.brilevio.brilevio.R;
import app.notify.QuietHoursChecker;
import app.support.ExtrasMapper;
import pl.brilevio.brilevio.storage.SettingsStorage;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.Map;

/**
 * Shows news pushes that matches accepts, but only when notifications are enabled and
 * quietHours.isWithinNotificationHours returns true.
 */
public class NewsEventHandler implements EventFilter {
    private final QuietHoursChecker quietHours;
    private final SettingsStorage settings;

    public NewsEventHandler(QuietHoursChecker quietHours, SettingsStorage settings) {
        this.quietHours = quietHours;
        this.settings = settings;
    }

    private boolean canShowNews(Context context) {
        return this.settings.isNotificationsEnabled() && this.quietHours.isWithinNotificationHours(context);
    }

    private void createNewsChannel(Context context) {
        // The channel is created before every notification, so it exists even on the first push.
        CleverTapAPI.createNotificationChannel(context.getApplicationContext(), "news_channel", context.getString(R.string.news_event_handler_text_2), context.getString(R.string.news_event_handler_text), 3, false);
    }

    private void showNews(Context context, Bundle extras) {
        // When the check fails, the push is dropped, not kept for later.
        if (canShowNews(context)) {
            createNewsChannel(context);
            CleverTapAPI.createNotification(context.getApplicationContext(), extras);
        }
    }

    @Override
    public boolean matches(String name, Map map) {
        // The map is converted to a Bundle on each call, once here and again in handle.
        return CleverTapAPI.getNotificationInfo(ExtrasMapper.fromMap(map)).fromCleverTap;
    }

    @Override
    public void handle(Context context, String name, Map map) {
        showNews(context, ExtrasMapper.fromMap(map));
    }
}
