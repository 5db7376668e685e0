/*
 * Captures a snapshot of an ExoPlayer as a PlayerCurrentState holding the play-when-ready flag,
 * the current item index and the content position.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.ExoPlayer;

import pl.brilevio.adserver.adinsertview.video.player.PlayerCurrentState;

public final class PlayerStateReader {
    public final PlayerCurrentState readState(ExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");

        // This is the play-when-ready request, not whether audio is actually playing, so it stays
        // true while the player buffers.
        boolean isPlaying = player.getPlayWhenReady();
        int currentWindowIndex = player.getCurrentMediaItemIndex();
        // Negative positions are reported as 0.
        long positionMs = Math.max(0L, player.getContentPosition());

        return new PlayerCurrentState(isPlaying, positionMs, currentWindowIndex, true);
    }
}
