/*
 * Identifiable wrapper around an int position fixed at construction; getId returns 0 for every
 * instance.
 */
package app.search2;

import app.identity.Identifiable;

public class PositionedItem implements Identifiable {
    private int position;

    public PositionedItem(int i) {
        this.position = i;
    }

    @Override
    public long getId() {
        return 0L;
    }

    public int getPosition() {
        return this.position;
    }
}
