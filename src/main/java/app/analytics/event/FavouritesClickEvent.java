/*
 * Analytics event with a fixed name and no added parameters.
 */
package app.analytics.event;

public class FavouritesClickEvent extends BaseEvent {

    public FavouritesClickEvent() {
        super("app_feed_favourites_click");
    }
}
