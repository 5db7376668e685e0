/*
 * Callback that receives a playback duration as a long value.
 */
package playback;

public interface PlaybackDurationListener {
    void onDuration(long duration);
}
