/*
 * Plain holder for one carousel row: its position among rows, its list of items and a count shown
 * as a badge.
 */
package badge;

import java.util.List;

public class BadgeListData {

    private List items;
    private int countBadge;
    private int position;

    public BadgeListData(int position, List items, int countBadge) {
        this.position = position;
        this.items = items;
        this.countBadge = countBadge;
    }

    public List getItems() {
        return items;
    }

    public int getCountBadge() {
        return countBadge;
    }

    public int getPosition() {
        return position;
    }
}
