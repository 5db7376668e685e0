/*
 * List converter that turns each element, cast to NewspaperEntity, into a DetailedItem.
 */
package app.feed.convert;

import app.catalog.NewspaperEntity;

import items.DetailedItem;

public class ProductConverter extends ListConverter {

    public ProductConverter() {
        super(entity -> new DetailedItem((NewspaperEntity) entity));
    }
}
