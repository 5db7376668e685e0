package app.push2.handlers;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import app.notify.NewOffersAlarmScheduler;
import app.notify.NewOffersIntentFactory;
import app.push2.EventFilter;
import pl.brilevio.brilevio.storage.SettingsStorage;

/**
 * A push to a followed brand's topic ("brands-<id>") becomes a new-offers notification: when the
 * user keeps brand notifications on, the payload goes into the intent for
 * NewOffersBroadcastReceiver (with the brand id taken from the topic) and the alarm that shows it
 * is scheduled.
 */
public class BrandsPushHandler implements EventFilter {

    private final NewOffersIntentFactory intentFactory;
    private final SettingsStorage settings;
    private final NewOffersAlarmScheduler alarmScheduler;
    private final PushTopic topic;

    public BrandsPushHandler(NewOffersIntentFactory intentFactory, SettingsStorage settings,
                             NewOffersAlarmScheduler alarmScheduler, PushTopic topic) {
        this.intentFactory = intentFactory;
        this.settings = settings;
        this.alarmScheduler = alarmScheduler;
        this.topic = topic;
    }

    @Override
    public boolean matches(String name, Map map) {
        return topic.matches(name);
    }

    @Override
    public void handle(Context context, String name, Map map) {
        if (settings.isBrandsNotificationsEnabled()) {
            Intent intent = intentFactory.buildIntent(context, map, name);
            alarmScheduler.saveAndScheduleAlarm(context, intent);
        }
    }
}
