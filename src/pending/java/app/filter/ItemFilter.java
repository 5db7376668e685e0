package app.filter;

import io.reactivex.Single;

import app.item.Item;

/**
 * Implementations cast the Item to their own subtype; other items throw ClassCastException.
 */
public interface ItemFilter {
	Single filter(Item item);
}
