package app.ui.base;

/**
 * Told when a screen's content loaded empty.
 */
public interface EmptyListener {
    void onEmpty();
}
