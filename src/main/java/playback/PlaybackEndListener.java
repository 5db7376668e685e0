package playback;

/**
 * Told once when the player reaches its ended state.
 */
public interface PlaybackEndListener {
    void onEnd();
}
