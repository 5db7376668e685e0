/*
 * Immutable holder for a section title placed between brand items in the sectioned list.
 */
package app.brands2;

public final class SectionHeader {

    private final String title;

    public SectionHeader(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
}
