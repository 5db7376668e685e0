/*
 * Callback that receives the current playback position as a long value.
 */
package playback;

public interface PlaybackPositionListener {
    void onPosition(long position);
}
