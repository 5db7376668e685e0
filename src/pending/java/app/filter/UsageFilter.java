package app.filter;

import app.rx.BrandSingle;

import app.item.Item;

/**
 * Implementations cast the Item to their own subtype; other items throw ClassCastException.
 */
public interface UsageFilter {
	BrandSingle filter(Item item);
}
