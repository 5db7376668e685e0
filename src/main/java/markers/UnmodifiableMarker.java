package markers;

/**
 * Marks a collection that cannot be changed (as commons-collections4's Unmodifiable), so it is
 * not wrapped a second time.
 */
public interface UnmodifiableMarker {
}
