/*
 * Event named favourite_removed, carrying the item's id, brand, title and type.
 */
package events;

public class FavouriteRemovedEvent extends FavouriteEvent {
    public FavouriteRemovedEvent(long itemId, String brandName, String title, Object type) {
        super("favourite_removed", itemId, brandName, title, type);
    }
}
