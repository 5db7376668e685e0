/*
 * A read-only view of an ExoPlayer's duration, current position and buffered position. The
 * duration is returned as null when it is unset or zero, so callers can divide by any value they
 * receive.
 */
package app.player3;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackInfo {
    private final ExoPlayer player;

    public PlaybackInfo(ExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
    }

    private final long getDuration() {
        return this.player.getDuration();
    }

    // Unset (Long.MIN_VALUE + 1) and zero durations are not usable.
    private final boolean isValidDuration(long duration) {
        return (duration != -9223372036854775807L && duration != 0L) ? true : false;
    }

    public final Long getDurationOrNull() {
        long duration = getDuration();
        // Returns null for a zero duration as well as an unset one, so callers dividing by the
        // result never divide by zero.
        return isValidDuration(duration) ? Long.valueOf(duration) : null;
    }

    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    public final long getBufferedPosition() {
        return this.player.getBufferedPosition();
    }
}
