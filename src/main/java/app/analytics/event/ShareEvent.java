/*
 * Analytics event with a fixed name, storing its argument under "with".
 */
package app.analytics.event;

public class ShareEvent extends BaseEvent {

    public ShareEvent(String with) {
        super("app_share");
        builder.put("with", with);
    }
}
