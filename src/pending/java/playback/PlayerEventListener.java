package playback;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.o_2;

/**
 * Forwards player callbacks to two listeners: reaching the ended state calls the end listener, and
 * every reported error goes to the error listener.
 */
public final class PlayerEventListener implements o_2.d_2 {
    private final PlaybackEndListener endListener;
    private final PlaybackErrorListener errorListener;

    public PlayerEventListener(PlaybackEndListener playbackEndListener, PlaybackErrorListener playbackErrorListener) {
        Intrinsics.f(playbackEndListener, "playbackEndListener");
        Intrinsics.f(playbackErrorListener, "playbackErrorListener");
        this.endListener = playbackEndListener;
        this.errorListener = playbackErrorListener;
    }

    @Override
    public void T(boolean playWhenReady, int playbackState) {
        // 4 is the player's "ended" state
        if (playbackState == 4) {
            this.endListener.onEnd();
        }
    }

    @Override
    public void f0(PlaybackException playbackException) {
        Intrinsics.f(playbackException, "error");
        o_2.d_2.super.f0(playbackException);
        PlaybackErrorListener playbackErrorListener = this.errorListener;
        Throwable cause = playbackException.getCause();
        // Report the underlying cause when there is one, else the exception itself, so onError
        // never receives null here.
        if (cause == null) {
            cause = playbackException;
        }
        playbackErrorListener.onError(cause);
    }
}
