/*
 * Callback that receives the throwable describing a playback failure.
 */
package playback;

public interface PlaybackErrorListener {
    void onError(Throwable throwable);
}
