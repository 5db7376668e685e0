/*
 * Immutable wrapper around a long section id, marked Countable so it can serve as a key.
 */
package app.feed.section;

import sections.Countable;

public final class SectionKey implements Countable {
    private final long value;

    public SectionKey(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }
}
