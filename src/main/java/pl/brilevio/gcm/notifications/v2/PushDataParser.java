/*
 * Parses a push payload JSON string into a PushDataV2 with Gson. Custom deserializers are
 * registered for PushDataV2 and for every CtaDefinition anywhere in the tree, so each cta entry
 * goes through type dispatch.
 */
package pl.brilevio.gcm.notifications.v2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import pl.brilevio.gcm.notifications.NotificationV2Deserializer;
import pl.brilevio.gcm.notifications.v2.cta.CtaDefinition;
import pl.brilevio.gcm.notifications.v2.cta.CtaDefinitionDeserializer;

public class PushDataParser
{
    /**
     * A new Gson is built on every parse call and is not kept between calls.
     */
    private Gson createGson()
    {
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(PushDataV2.class, new NotificationV2Deserializer());
        gb.registerTypeAdapter(CtaDefinition.class, new CtaDefinitionDeserializer());
        return gb.create();
    }

    public PushDataV2 parsePushData(String pushDataJson)
    {
        return createGson().fromJson(pushDataJson, PushDataV2.class);
    }
}
