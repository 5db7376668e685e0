/*
 * Maps Action objects to and from a flat JSON layout. serialize writes the shared fields for every
 * action, plus subject, body and url for the three message kinds. deserialize reads all keys
 * whatever the type, then picks the subclass constructor from the ActionType code. Missing or
 * JSON-null fields come back as a null string, a delay of 0 or a type code of -1. It implements
 * both Gson interfaces, so one instance covers both directions.
 */
package cloud.priravo.utils.serializers;

import android.net.Uri;

import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.action.ActionType;
import cloud.priravo.sdk.action.InAppAction;
import cloud.priravo.sdk.action.SilentAction;
import cloud.priravo.sdk.action.UriMessageAction;
import cloud.priravo.sdk.action.VisitWebsiteAction;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes an Action as one flat JSON object ("type" holds the ActionType code) and reads it back
 * as the matching subclass. An unknown type fails with JsonParseException.
 */
public class ActionSerializer implements JsonSerializer<Action>, JsonDeserializer<Action> {
    @Override
    public JsonElement serialize(Action src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        // The numeric code is stored, not the enum name, and ActionType.fromCode must map it back
        // when reading.
        json.addProperty("type", src.getType().getCode());
        json.addProperty("eid", src.getUuid());
        json.addProperty("instanceUuid", src.getInstanceUuid());
        json.addProperty("delay", src.getDelayTime());
        json.addProperty("payload", src.getPayload());
        if (src instanceof UriMessageAction) {
            UriMessageAction action = (UriMessageAction) src;
            json.addProperty("subject", action.getTitle());
            json.addProperty("body", action.getMessage());
            json.addProperty("url", action.getUri());
        } else if (src instanceof VisitWebsiteAction) {
            VisitWebsiteAction action = (VisitWebsiteAction) src;
            json.addProperty("subject", action.getTitle());
            json.addProperty("body", action.getMessage());
            // The Uri is stored as its string; a null Uri is written as JSON null, which getString
            // reads back as null.
            json.addProperty("url", action.getUrl() == null ? null : action.getUrl().toString());
        } else if (src instanceof InAppAction) {
            InAppAction action = (InAppAction) src;
            json.addProperty("subject", action.getTitle());
            json.addProperty("body", action.getMessage());
            json.addProperty("url", action.getUrl() == null ? null : action.getUrl().toString());
        }
        return json;
    }

    @Override
    public Action deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!element.isJsonObject()) {
            throw new JsonParseException("Action must be a JSON object");
        }
        JsonObject json = element.getAsJsonObject();
        // A missing or null type is passed to fromCode as -1, and a null result from fromCode is
        // rejected just below.
        ActionType type = ActionType.fromCode(getInt(json, "type"));
        if (type == null) {
            throw new JsonParseException("Unknown action type " + json.get("type"));
        }
        String uuid = getString(json, "eid");
        String instanceUuid = getString(json, "instanceUuid");
        // Delay is optional: absent or null gives 0, while a non-numeric value throws from
        // getAsLong.
        long delay = json.has("delay") && !json.get("delay").isJsonNull() ? json.get("delay").getAsLong() : 0L;
        String payload = getString(json, "payload");
        String title = getString(json, "subject");
        String message = getString(json, "body");
        String url = getString(json, "url");
        // Any known type not listed below becomes a SilentAction, and the title, message and url
        // read above are dropped.
        switch (type) {
            case MESSAGE_URI:
                return new UriMessageAction(uuid, instanceUuid, title, message, url, delay, payload);
            case MESSAGE_WEBSITE:
                // MESSAGE_URI keeps the url as a plain string, while website and in-app actions
                // parse it into a Uri; a null url stays null and is not parsed.
                return new VisitWebsiteAction(uuid, instanceUuid, title, message, url == null ? null : Uri.parse(url), delay, payload);
            case MESSAGE_IN_APP:
                return new InAppAction(uuid, instanceUuid, title, message, url == null ? null : Uri.parse(url), delay, payload);
            default:
                return new SilentAction(uuid, instanceUuid, delay, payload);
        }
    }

    private static String getString(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // getAsString returns a number's text, so an id stored as a JSON number still reads back
        // as a string.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int getInt(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? -1 : value.getAsInt();
    }
}
