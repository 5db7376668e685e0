package app.util;

/**
 * Marks a view that is a list header: item decorations give it no side spacing.
 */
public interface HeaderView {
}
