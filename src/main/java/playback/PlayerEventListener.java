/*
 * Passes Media3 player events on to two app callbacks given at construction. Reaching the ended
 * playback state fires the end listener, and a player error goes to the error listener. Both
 * listeners must be non-null and stay fixed for the listener's lifetime.
 */
package playback;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerEventListener implements Player.Listener {
    private final PlaybackEndListener endListener;
    private final PlaybackErrorListener errorListener;

    public PlayerEventListener(PlaybackEndListener playbackEndListener, PlaybackErrorListener playbackErrorListener) {
        Intrinsics.checkNotNullParameter(playbackEndListener, "playbackEndListener");
        Intrinsics.checkNotNullParameter(playbackErrorListener, "playbackErrorListener");
        this.endListener = playbackEndListener;
        this.errorListener = playbackErrorListener;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 4 is the player's "ended" state
        if (playbackState == 4) {
            this.endListener.onEnd();
        }
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        Player.Listener.super.onPlayerError(playbackException);
        PlaybackErrorListener playbackErrorListener = this.errorListener;
        // The underlying cause is forwarded when there is one. If the PlaybackException has no
        // cause, the exception itself goes to the listener, so onError never receives null.
        Throwable cause = playbackException.getCause();
        if (cause == null) {
            cause = playbackException;
        }
        playbackErrorListener.onError(cause);
    }
}
