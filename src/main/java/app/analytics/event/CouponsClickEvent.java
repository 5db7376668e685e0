/*
 * Analytics event with a fixed name and no extra parameters.
 */
package app.analytics.event;

public class CouponsClickEvent extends BaseEvent {

    public CouponsClickEvent() {
        super("app_feed_coupons_click");
    }
}
