package app.identity;

/**
 * An item with an id (used by lists to tell items apart).
 */
public interface Identifiable {
    long getId();
}
