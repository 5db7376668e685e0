package app.player2;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.l_2;

import pl.brilevio.adserver.adinsertview.video.player.PlayerCurrentState;

public final class PlayerStateReader {
    public final PlayerCurrentState readState(l_2 player) {
        Intrinsics.f(player, "player");

        boolean isPlaying = player.k();
        int currentWindowIndex = player.L();
        // Clamped at zero so a negative position never reaches PlayerCurrentState.
        long positionMs = Math.max(0L, player.C());

        // The last argument is always true here.
        return new PlayerCurrentState(isPlaying, positionMs, currentWindowIndex, true);
    }
}
