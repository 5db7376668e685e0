package pl.brilevio.brilevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.topic.TopicSubscriptions;
import base.BaseActivity;
import ui.ToolbarHelper;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * The hidden screen behind the version text in Settings: shows what a test push needs to reach
 * this device (its id, its messaging token and the topics it is subscribed to) and can send the
 * stored topic subscriptions again.
 */
public class AdminNotificationsActivity extends BaseActivity {

    public static void open(Context context) {
        context.startActivity(new Intent(context, AdminNotificationsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_notifications);
        ToolbarHelper.setup(this, getString(R.string.admin_notifications), true);
        findViewById(R.id.admin_resubscribe).setOnClickListener(v -> {
            new TopicSubscriptions(this).syncTopics();
            showState();
        });
        showState();
    }

    private void showState() {
        UserPreferences preferences = UserPreferences.getInstance(this);
        ((TextView) findViewById(R.id.admin_device_id)).setText(valueOrDash(preferences.getDeviceId()));
        ((TextView) findViewById(R.id.admin_fcm_token)).setText(valueOrDash(preferences.getGcmId()));
        List<String> topics = new ArrayList<>();
        for (Object topic : preferences.getTopics()) {
            topics.add(String.valueOf(topic));
        }
        Collections.sort(topics);
        ((TextView) findViewById(R.id.admin_topics)).setText(topics.isEmpty() ? "-" : String.join("\n", topics));
    }

    private static String valueOrDash(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }
}
