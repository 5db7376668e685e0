/*
 * Searches a fixed list of newspapers by id and picks the one after a given newspaper, wrapping
 * from the last back to the first.
 */
package app.news;

import java.util.Iterator;
import java.util.List;

import items.DetailedItem;

public class NewspaperNavigator {
    private final List items;

    public NewspaperNavigator(List items) {
        this.items = items;
    }

    public DetailedItem findById(long id) {
        Iterator iterator = this.items.iterator();

        DetailedItem item;
        do {
            if(!iterator.hasNext()) {
                // The first item with a matching id wins; no match is an error rather than a null
                // result.
                throw new IllegalArgumentException("requested newspaper with id:" + id + " not found");
            }

            item = (DetailedItem)iterator.next();
        } while(item.getId() != id);

        return item;
    }

    public DetailedItem nextNewspaper(DetailedItem current) {
        if(this.items.size() > 1) {
            int index = this.items.indexOf(current);
            if(index >= 0) {
                // Example: with 3 items, index 2 wraps to 0. A single-item list, or a current item
                // that indexOf cannot find, returns null.
                int nextIndex = (index + 1) % this.items.size();
                return (DetailedItem)this.items.get(nextIndex);
            }
        }

        return null;
    }
}
