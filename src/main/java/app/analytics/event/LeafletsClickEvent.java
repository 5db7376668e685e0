/*
 * Analytics event that carries only its fixed name, nothing else.
 */
package app.analytics.event;

public class LeafletsClickEvent extends BaseEvent {

    public LeafletsClickEvent() {
        super("app_feed_leaflets_click");
    }
}
