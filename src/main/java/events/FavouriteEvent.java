package events;

/** A favourite changed: the item's id, brand, title and type (or image) go along. */
abstract class FavouriteEvent extends NamedEvent {
    FavouriteEvent(String name, long itemId, String brandName, String title, Object type) {
        super(name);
        builder.put("item_id", String.valueOf(itemId));
        builder.put("brand_name", brandName);
        builder.put("item_title", title);
        builder.put("item_type", String.valueOf(type));
    }
}
