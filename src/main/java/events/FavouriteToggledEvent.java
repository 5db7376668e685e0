/*
 * Event named favourite_toggled, carrying the item's id, brand, title and type.
 */
package events;

public class FavouriteToggledEvent extends FavouriteEvent {
    public FavouriteToggledEvent(long itemId, String brandName, String title, Object type) {
        super("favourite_toggled", itemId, brandName, title, type);
    }
}
