/*
 * Event named favourite_added, carrying the item's id, brand, title and type.
 */
package events;

public class FavouriteAddedEvent extends FavouriteEvent {
    public FavouriteAddedEvent(long itemId, String brandName, String title, Object type) {
        super("favourite_added", itemId, brandName, title, type);
    }
}
