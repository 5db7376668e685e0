package app.push2.handlers;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import app.push2.EventFilter;
import pl.brilevio.gcm.notifications.v2.PushDataParser;
import pl.brilevio.gcm.notifications.v2.PushDataV2;
import push.dispatch.PushRouter;

/**
 * A push to the app-update topics ("brilevioAppUpdate", or "developer" for test builds) is a v2
 * push structure: it is parsed and handed to the PushRouter, which shows it as a silent, picture or
 * plain notification. The raw JSON goes along as the router's contentText (the picture path
 * re-parses it in GcmRichImageIntentService).
 */
public class AppUpdatePushHandler implements EventFilter {

    /** The data key of the whole structure, as GcmRichImageIntentService names the same JSON. */
    static final String KEY_STRUCTURE = "notification_structure";

    private final PushRouter router;
    private final PushTopic topic;
    private final PushDataParser parser;
    /** The regular notification channel id given by FcmMessageListenerService (via AppConfig). */
    private final String channelId;

    public AppUpdatePushHandler(PushRouter router, PushTopic topic, PushDataParser parser, String channelId) {
        this.router = router;
        this.topic = topic;
        this.parser = parser;
        this.channelId = channelId;
    }

    @Override
    public boolean matches(String name, Map map) {
        return topic.matches(name);
    }

    @Override
    public void handle(Context context, String name, Map map) {
        String json = structureOf(map);
        if (json == null) {
            return;
        }
        PushDataV2 pushData = parser.parsePushData(json);
        if (pushData != null) {
            router.route(context, json, pushData);
        }
    }

    /**
     * The structure under KEY_STRUCTURE, or else rebuilt from the flat FCM data the v2 structure is
     * made of: "id", "type" and "properties" (a JSON object sent as a string). Null if absent.
     */
    static String structureOf(Map map) {
        Object structure = map.get(KEY_STRUCTURE);
        if (structure != null) {
            return structure.toString();
        }
        Object id = map.get("id");
        Object type = map.get("type");
        Object properties = map.get("properties");
        if (id == null || type == null || properties == null) {
            return null;
        }
        JsonObject object = new JsonObject();
        object.addProperty("id", Integer.valueOf(id.toString().trim()));
        object.addProperty("type", Integer.valueOf(type.toString().trim()));
        object.add("properties", JsonParser.parseString(properties.toString()));
        return object.toString();
    }
}
