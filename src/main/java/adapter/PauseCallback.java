package adapter;

/**
 * Told when the user acts on a section (a tracked click), so the section stops its automatic
 * scrolling.
 */
public interface PauseCallback {
    void onPause();
}
