/*
 * Immutable list item holding one count, which the badge adapter shows.
 */
package app.list.badge;

import sections.Countable;

public final class CountBadgeItem implements Countable {
    private final int count;

    public CountBadgeItem(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
