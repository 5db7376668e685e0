/*
 * List converter that wraps each element, cast to Qpon2, in a FullItem.
 */
package app.feed.convert;

import app.catalog.Qpon2;

import items.FullItem;

public class CategoryConverter extends ListConverter {

    public CategoryConverter() {
        super(category -> new FullItem((Qpon2) category));
    }
}
