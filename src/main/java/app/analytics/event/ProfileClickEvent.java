/*
 * Analytics event that sends its fixed name without any parameters.
 */
package app.analytics.event;

public class ProfileClickEvent extends BaseEvent {

    public ProfileClickEvent() {
        super("app_feed_profile_click");
    }
}
