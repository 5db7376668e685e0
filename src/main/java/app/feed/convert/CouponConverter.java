/*
 * List converter that wraps each element, cast to Event, in a CategoryItem.
 */
package app.feed.convert;

import app.catalog.Event;

import categories.CategoryItem;

public class CouponConverter extends ListConverter {
    public CouponConverter() {
        super(event -> new CategoryItem((Event) event));
    }
}
