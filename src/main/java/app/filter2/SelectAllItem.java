/*
 * Marker subtype of CheckableItem for a group's "all" entry; it adds no behaviour of its own.
 */
package app.filter2;

public class SelectAllItem extends CheckableItem {

    public SelectAllItem(String text, boolean checked) {
        super(text, checked);
    }

}
