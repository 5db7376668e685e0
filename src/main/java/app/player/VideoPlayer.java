/*
 * Plays one video URL through an ExoPlayer shown in a PlayerView, with a progress bar and a list
 * of views that are hidden while video plays. startPlayback builds the player lazily, wiring
 * volume, end and error listeners and a progress poller, then prepares the media source once per
 * player instance. release() snapshots the player state and frees the player, so a later resume()
 * rebuilds it and seeks back to that snapshot. The snapshot and the flags also travel through a
 * Bundle across recreation. When playback ends, the flags are reset, the player is rewound and the
 * reached position goes to the duration listener.
 */
package app.player;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import playback.PlaybackDurationListener;
import playback.PlaybackEndListener;
import playback.PlaybackErrorListener;
import playback.PlaybackPositionListener;
import playback.PlayerEventListener;

import app.player2.PlayerFactory;
import app.player2.PlayerStateReader;
import app.player2.VideoMediaSourceFactory;

import app.player3.PlaybackInfo;
import app.player3.ProgressListener;
import app.player3.ProgressPresenter;

import schedulers.SchedulerProvider;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.brilevio.adserver.adinsertview.video.player.PlayerCurrentState;

public final class VideoPlayer {

    public static final Companion companion = new Companion(null);


    @NotNull
    private final Context context;
    @NotNull
    private final SchedulerProvider schedulerProvider;
    @NotNull
    private final String urlToPlay;
    @NotNull
    private final PlayerView videoView;
    @NotNull
    private final ProgressBar progressBar;
    /**
     * Raw list; setViewsVisible casts each element to View, so any non-View entry fails with
     * ClassCastException.
     */
    @NotNull
    private final List viewsToHide;
    @NotNull
    private final VideoMediaSourceFactory mediaSourceFactory;
    @NotNull
    private final PlayerStateReader stateCapturer;
    @NotNull
    private final PlayerFactory playerFactory;
    /**
     * Null until startPlayback creates it, and null again after release().
     */
    @Nullable
    private ExoPlayer player;
    /**
     * Snapshot taken by release() or read from a Bundle; resetState clears it. It drives position
     * restore, the prepare flags and whether resume() does anything.
     */
    @Nullable
    private PlayerCurrentState currentState;
    /**
     * Set by playWithSound and cleared when playback ends; resume() and setPlaying are no-ops
     * while it is false.
     */
    private boolean playingInited;
    /**
     * Reported by isPlaying; the duration and position callbacks fire only while it is true.
     */
    private boolean currentlyPlaying;
    private boolean playingWithSound;
    @Nullable
    private PlaybackDurationListener playbackListener;
    @Nullable
    private PlaybackErrorListener errorListener;
    @Nullable
    private PlaybackPositionListener positionListener;
    @Nullable
    private ProgressListener bufferListener;
    @Nullable
    private ProgressPresenter progressPoller;
    /**
     * Set for each newly created player and cleared after prepare, so resuming an existing player
     * does not prepare it again.
     */
    private boolean needsPrepare;

    public VideoPlayer(@NotNull Context context,
                       @NotNull SchedulerProvider schedulerProvider,
                       @NotNull String urlToPlay,
                       @NotNull PlayerView videoView,
                       @NotNull ProgressBar progressBar,
                       @NotNull List viewsToHide) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(urlToPlay, "urlToPlay");
        Intrinsics.checkNotNullParameter(videoView, "videoView");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(viewsToHide, "viewsToHide");
        this.context = context;
        this.schedulerProvider = schedulerProvider;
        this.urlToPlay = urlToPlay;
        this.videoView = videoView;
        this.progressBar = progressBar;
        this.viewsToHide = viewsToHide;
        mediaSourceFactory = new VideoMediaSourceFactory();
        stateCapturer = new PlayerStateReader();
        playerFactory = new PlayerFactory();
    }

    /**
     * Requires a player. End of playback routes to notifyStopped through onStop, and errors go to
     * errorListener.
     */
    private final void setupErrorHandling() {
        Player basePlayer = player;
        if (basePlayer == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        basePlayer.addListener(new PlayerEventListener(
                new PlaybackEndListener() {
                    @Override
                    public void onEnd() {
                        onStop(VideoPlayer.this);
                    }
                },
                error -> reportError(VideoPlayer.this, error)
        ));
    }

    /**
     * With no error listener set, the error is dropped.
     */
    private static final void reportError(VideoPlayer this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlaybackErrorListener listener = this$0.errorListener;
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * The order matters: volume and listeners are set before the view gets the player.
     * restorePosition seeks from currentState before the media is prepared in startPlayback, so a
     * rebuilt player starts at the snapshot.
     */
    private final void initializePlayer() {
        player = playerFactory.createPlayer(context);
        applyVolume();
        setupErrorHandling();
        videoView.setPlayer(this.player);
        ExoPlayer exoPlayer = player;
        if (exoPlayer == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        attachProgressPoller(exoPlayer);
        videoView.setUseController(false);
        ExoPlayer currentPlayer = player;
        if (currentPlayer == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        restorePosition(currentPlayer, currentState);
        needsPrepare = true;
    }

    /**
     * firstStart is true only with no snapshot; restorePosition comes from the snapshot's flag.
     */
    private final void startPlayback() {
        boolean firstStart = currentState == null;
        boolean restorePosition = false;
        if (currentState != null) {
            PlayerCurrentState state = currentState;
            if (state == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            boolean isRestoringPosition = state.isRestorePosition();
            restorePosition = isRestoringPosition;
        }
        if (player == null) {
            initializePlayer();
        }

        if (needsPrepare) {
            MediaSource mediaSource = mediaSourceFactory.createMediaSource2(context, urlToPlay);
            ExoPlayer exoPlayer = player;
            if (exoPlayer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // ExoPlayer's prepare(source, resetPosition, resetState). Passing !restorePosition
            // keeps the seek made in initializePlayer. For example, resume after release with a
            // restoring snapshot calls prepare(source, false, false), while a first play calls
            // prepare(source, true, true).
            exoPlayer.prepare(mediaSource, !restorePosition, firstStart);
            needsPrepare = false;
        }

        // Shows the video and hides every view in viewsToHide.
        videoView.setVisibility(View.VISIBLE);
        setViewsVisible(false);
    }

    /**
     * Reports the current position as the duration only when a listener is set and playback was
     * active, then resets. It runs when playback ends.
     */
    private final void notifyStopped() {
        if (playbackListener != null && currentlyPlaying) {
            PlaybackDurationListener listener = playbackListener;
            if (listener == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            Player basePlayer = player;
            if (basePlayer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            long duration = basePlayer.getCurrentPosition();
            listener.onDuration(duration);
        }
        resetState();
    }

    /**
     * Shows the hidden views again, clears the flags and the snapshot, pauses and rewinds to 0.
     * The player itself stays alive. With currentState now null, a later resume() does nothing.
     */
    private final void resetState() {
        setViewsVisible(true);
        currentlyPlaying = false;
        playingInited = false;
        currentState = null;
        Player basePlayer = player;
        if (basePlayer != null) {
            basePlayer.setPlayWhenReady(false);
            basePlayer.seekTo(0L);
        }
    }

    /**
     * Seeks and restores the play/pause state only when the snapshot asks for it; otherwise the
     * new player stays paused.
     */
    private final void restorePosition(ExoPlayer player, PlayerCurrentState currentState) {
        if (currentState != null && currentState.isRestorePosition()) {
            seekToState(currentState);
            player.setPlayWhenReady(currentState.isPlaying());
        } else {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * The window index in the first branch is read from the currentState field, which is the same
     * object restorePosition passes in.
     */
    private final void seekToState(PlayerCurrentState state) {
        if (state.getPlayerPosition() == -9223372036854775807L) { // no saved position: seek by window index only
            Player basePlayer = player;
            if (basePlayer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            PlayerCurrentState state1 = currentState;
            if (state1 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            int windowIndex = state1.getWindowIndex();
            basePlayer.seekToDefaultPosition(windowIndex);
        } else {
            Player basePlayer = player;
            if (basePlayer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Seeks to the saved offset within window 0.
            long playerPosition = state.getPlayerPosition();
            basePlayer.seekTo(0, playerPosition);
        }
    }

    /**
     * 1f plays at full volume and 0f mutes. It is only called when a player is created, so
     * playWithSound on an existing player leaves the volume as it was.
     */
    private final void applyVolume() {
        Player basePlayer = player;
        if (basePlayer == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        basePlayer.setVolume(playingWithSound ? 1f : 0f);
    }

    /**
     * true makes every listed view VISIBLE, false makes it GONE.
     */
    private final void setViewsVisible(boolean playing) {
        for (Object view : viewsToHide) {
            ((View) view).setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds a poller over this player that pushes progress and buffered values to updateProgress
     * on the given schedulers; release() disposes it.
     */
    private final void attachProgressPoller(ExoPlayer player) {
        progressPoller = new ProgressPresenter(
                new PlaybackInfo(player),
                schedulerProvider,
                (progress, buffered) -> updateProgress(
                        VideoPlayer.this,
                        progress,
                        buffered
                )
        );
    }

    /**
     * Progress fills the bar's primary track and buffered fills its secondary track; both are then
     * forwarded to bufferListener if one is set.
     */
    private static final void updateProgress(VideoPlayer this$0, int progress, int buffered) {
        this$0.progressBar.setProgress(progress);
        this$0.progressBar.setSecondaryProgress(buffered);
        ProgressListener listener = this$0.bufferListener;
        if (listener != null) {
            listener.onProgress(progress, buffered);
        }
    }

    /**
     * The flags are set before startPlayback so that a new player picks up the sound choice. The
     * final setPlayWhenReady(true) overrides the paused state that restorePosition may have left.
     */
    public final void playWithSound(boolean withSound) {
        playingInited = true;
        currentlyPlaying = true;
        playingWithSound = withSound;
        startPlayback();

        Player basePlayer = player;
        if (basePlayer == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        basePlayer.setPlayWhenReady(true);
    }

    /**
     * Acts only after release() or a Bundle restore made during playback, since both need a
     * snapshot and playingInited.
     */
    public final void resume() {
        if (currentState != null && playingInited) {
            startPlayback();
        }
    }

    public final boolean isPlaying() {
        return currentlyPlaying;
    }

    /**
     * currentState is non-null only after release() or a restore; the keys match
     * restoreInstanceState.
     */
    public final void saveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putBoolean("playingInited", playingInited);
        outState.putParcelable("currentState", currentState);
        outState.putBoolean("currentlyPlaying", currentlyPlaying);
        outState.putBoolean("playingWithSound", playingWithSound);
    }

    /**
     * A null Bundle leaves all fields unchanged; missing boolean keys read as false.
     */
    public final void restoreInstanceState(@Nullable Bundle instanceState) {
        if (instanceState != null) {
            playingInited = instanceState.getBoolean("playingInited");
            // API 33+ uses the typed getParcelable; older versions read it untyped and keep it
            // only if it is a PlayerCurrentState.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                currentState = (PlayerCurrentState) instanceState.getParcelable("currentState", PlayerCurrentState.class);
            } else {
                Object obj = instanceState.getParcelable("currentState");
                boolean isState = obj instanceof PlayerCurrentState;
                currentState = (PlayerCurrentState) (isState ? obj : null);
            }
            currentlyPlaying = instanceState.getBoolean("currentlyPlaying");
            playingWithSound = instanceState.getBoolean("playingWithSound");
        }
    }

    /**
     * No-op while there is no player or before playWithSound.
     */
    public final void setPlaying(boolean playing) {
        Player basePlayer = player;
        if (basePlayer != null && playingInited) {
            if (basePlayer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            basePlayer.setPlayWhenReady(playing);
            currentlyPlaying = playing;
        }
    }

    /**
     * Pushes the current position only if a player exists, a listener is set and playback is
     * active; callers must invoke it themselves to get updates.
     */
    public final void reportPosition() {
        Player basePlayer = player;
        if (basePlayer != null) {
            if (positionListener != null && currentlyPlaying) {
                PlaybackPositionListener listener = positionListener;
                if (listener == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                Player basePlayerSecond = player;
                if (basePlayerSecond == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                long position = basePlayerSecond.getCurrentPosition();
                listener.onPosition(position);
            }
        }
    }

    /**
     * Static entry used by the end listener in setupErrorHandling.
     */
    public static final void onStop(VideoPlayer player) {
        player.notifyStopped();
    }

    /**
     * Does nothing without a player. The state is captured before release so resume() can restore
     * it. Nulling the player makes the next startPlayback rebuild and re-prepare it.
     */
    public final void release() {
        if (player != null) {
            PlayerStateReader stateReader = stateCapturer;
            ExoPlayer exoPlayer = player;
            if (exoPlayer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            currentState = stateReader.readState(exoPlayer);
            if (progressPoller != null) {
                ProgressPresenter poller = progressPoller;
                if (poller == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                poller.dispose();
                progressPoller = null;
            }

            Player basePlayer = player;
            if (basePlayer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            basePlayer.release();
            player = null;
        }
    }

    public final void setPlaybackListener(@Nullable PlaybackDurationListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public final void setErrorListener(@Nullable PlaybackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public final void setPositionListener(@Nullable PlaybackPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public final void setBufferListener(@Nullable ProgressListener bufferListener) {
        this.bufferListener = bufferListener;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
