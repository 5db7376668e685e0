package app.push2.handlers;

import android.content.Context;

import java.util.Map;

import app.history.DataStore;
import app.push2.EventFilter;

/**
 * A push to the REMOVE_DATABASE topic (TopicSubscriptions subscribes every install to it) makes
 * the app drop its local database and start it again empty.
 */
public class RemoveDatabasePushHandler implements EventFilter {

    private final DataStore dataStore;
    private final PushTopic topic;

    public RemoveDatabasePushHandler(DataStore dataStore, PushTopic topic) {
        this.dataStore = dataStore;
        this.topic = topic;
    }

    @Override
    public boolean matches(String name, Map map) {
        return topic.matches(name);
    }

    @Override
    public void handle(Context context, String name, Map map) {
        dataStore.resetDatabase(context);
    }
}
