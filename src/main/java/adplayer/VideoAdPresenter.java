/*
 * Drives one video ad unit across an AdView, the VideoPlayer that view creates, and a set of
 * optional reporter callbacks. attachView must come before setVideoUnit, because the aspect ratio,
 * player, images and click area only reach a view that is already attached. setVideoUnit also
 * resets progress tracking and reports the impression. The attached flag links setVideoUnit with
 * onShown and onHidden, so view tracking and playback start once a unit is both set and shown.
 * Player callbacks and the view's AdViewCallback read the current unit at event time and pass its
 * id to whichever reporters are set, skipping any that are null.
 */
package adplayer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;

import androidx.media3.common.util.Util;

import app.externalurl.ExternalUrlRunner;
import app.player.VideoPlayer;
import app.reporting.AlertReporter;
import app.reporting.LongPairReporter;
import app.reporting.LongValueReporter;
import app.reporting.MessageReporter;
import app.reporting.PairReporter;
import app.reporting.ValueReporter;

import progress.ProgressTracker;
import progress.ProgressTrackerFactory;

import java.util.List;

import pl.brilevio.adserver.adservercommunication.communication.data.Image;
import pl.brilevio.adserver.adservercommunication.communication.data.Properties;
import pl.brilevio.adserver.adservercommunication.communication.data.PropertiesKt;
import pl.brilevio.adserver.adservercommunication.communication.data.VideoUnit;
import pl.brilevio.adserver.adservercommunication.communication.data.params.ClickArea;

public final class VideoAdPresenter {
    /**
     * Null until attachView and again after detachView; every view call checks it first.
     */
    private AdView adView;
    /**
     * True between onShown and onHidden. setVideoUnit uses it to start tracking at once for an ad
     * already on screen, and onShown uses it so a repeated call does not track the view twice.
     */
    private boolean attached;

    /**
     * Fires the unit's view and click tracking URLs, and is handed to each ProgressTrackerFactory.
     */
    private final ExternalUrlRunner trackUrlCaller;
    /**
     * Player for the current unit's URL. It is null when no view was attached at setVideoUnit,
     * when the view returned none, or after detachView.
     */
    private VideoPlayer player;
    private PairReporter clickListener;
    private MessageReporter impressionListener;
    private ValueReporter byClickListener;
    private LongValueReporter progressListener;
    private AlertReporter closeListener;
    private LongPairReporter playbackListener;
    private VideoUnit videoUnit;
    /**
     * Replaced on every setVideoUnit call, and null when the unit has no progress tracking URLs.
     */
    private ProgressTracker progressTracker;
    /**
     * Last value from the player's buffer callback, or -1 when none has arrived since the unit was
     * set or state was restored. It is passed to the tracker as the previous value on the next
     * callback.
     */
    private int lastProgress;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public VideoAdPresenter(ExternalUrlRunner trackUrlCaller) {

        super();

        this.trackUrlCaller = trackUrlCaller;
        // -1 marks that no progress value has been seen yet.
        this.lastProgress = -1;
    }




    /**
     * Each setter replaces the previous reporter. Passing null turns that report off, since every
     * call site checks for null.
     */
    public final void setClickListener( PairReporter listener) {
        this.clickListener = listener;
    }

    public final void setImpressionListener(MessageReporter listener) {
        this.impressionListener = listener;
    }

    public final void setByClickListener(ValueReporter byClickListener) {
        this.byClickListener = byClickListener;
    }

    public final void setProgressListener(LongValueReporter listener) {
        this.progressListener = listener;
    }

    public final void setPlaybackListener(LongPairReporter listener) {
        this.playbackListener = listener;
    }

    public final void setCloseListener(AlertReporter listener) {
        this.closeListener = listener;
    }

    /**
     * Hands the view a fresh AdViewCallback tied to this presenter, so the view's start and click
     * events reach the reporters.
     */
    public final void attachView(AdView view) {
        adView = view;
        view.setPresenter((AdEventListener)(new AdViewCallback()));
    }

    /**
     * Drops the view and the player, and clears the click, impression, by-click, progress and
     * playback reporters. The close reporter and the current unit stay set.
     */
    public final void detachView() {
        adView = null;
        player = null;
        clearListeners();
    }

    /**
     * Applies a new unit in a fixed order: size the view, create and bind the player, reset
     * progress tracking, push the images and click area, report the impression, and, if already
     * shown, track the view and play. The player is stored before trackViewAndAutoPlay because
     * that method plays it.
     */
    public final void setVideoUnit(VideoUnit videoUnit) {
        this.videoUnit = videoUnit;
        AdView view = adView;
        if (view != null) {
            view.setAspectRatio(aspectRatioOf(videoUnit.getVideo()));
        }

        AdView currentView = adView;
        VideoPlayer createdPlayer;
        if (currentView != null) {
            VideoPlayer newPlayer = currentView.createPlayer(videoUnit.getVideo().getUrl());
            // Callbacks are bound only to a real player; when the view returns null, the unit has
            // no playback.
            if (newPlayer != null) {
                bindPlayer(newPlayer);
                createdPlayer = newPlayer;
            } else {
                createdPlayer = null;
            }
        } else {
            createdPlayer = null;
        }

        // Overwrites any earlier player even when none was created.
        player = createdPlayer;
        List progressTrackingUrls = null;
        Properties properties = videoUnit.getProperties();
        if (properties != null) {
            progressTrackingUrls = properties.getProgressTrackingUrls();
        }

        // When the unit has no progress tracking URLs, the previous tracker is dropped.
        setupProgressTracker(progressTrackingUrls);
        applyBackground();
        applyThumbnail();
        // The impression goes out with the unit id on every call, whether or not the ad is shown.
        notifyImpression();
        applyClickArea();
        // When the ad is already on screen, onShown will not start tracking again, so it is done
        // here.
        if (attached) {
            trackViewAndAutoPlay();
        }

    }

    /**
     * Tracks and plays only on the change from hidden to shown. The flag is set afterwards, so a
     * second call while shown does nothing.
     */
    public final void onShown() {
        if (!attached) {
            trackViewAndAutoPlay();
        }

        attached = true;
    }

    /**
     * Clears the flag first so a later onShown tracks again; the player then reports its position
     * and stops playing.
     */
    public final void onHidden() {
        attached = false;
        VideoPlayer player = this.player;
        if (player != null) {
            player.reportPosition();
            player.setPlaying(false);
        }
    }

    /**
     * Resume and pause each come as a pair split at SDK level 24. The legacy method acts only
     * below that level and the plain one only at or above it, so calling both for one event
     * reaches the player once.
     */
    public final void onResumeLegacy() {
        if (!isNewApi()) {
            VideoPlayer player = this.player;
            if (player != null) {
                player.resume();
            }
        }
    }

    public final void onResume() {
        if (isNewApi()) {
            VideoPlayer player = this.player;
            if (player != null) {
                player.resume();
            }
        }
    }

    /**
     * Pause releases the player rather than pausing it, with the same SDK split as resume.
     */
    public final void onPauseLegacy() {
        if (!isNewApi()) {
            VideoPlayer player = this.player;
            if (player != null) {
                player.release();
            }
        }
    }

    public final void onPause() {
        if (isNewApi()) {
            VideoPlayer player = this.player;
            if (player != null) {
                player.release();
            }
        }
    }

    /**
     * Sets the player playing, releases it and saves its state, then stores lastProgress under
     * "last_progress". With a null bundle the player is still released but nothing is saved.
     */
    public final void saveState(Bundle bundle) {
        VideoPlayer currentPlayer = player;
        VideoPlayer p;
        if (currentPlayer != null) {
            p = currentPlayer;
            boolean onPlay = true;
            p.setPlaying(onPlay);
            p.release();
            if (bundle != null) {
                p.saveInstanceState(bundle);
            }
        }

        if (bundle != null) {
            bundle.putInt("last_progress", lastProgress);
        }
    }

    /**
     * Passes the bundle to the player even when it is null. lastProgress falls back to -1 when the
     * bundle or key is missing, so the next buffer callback counts as the first.
     */
    public final void restoreState(Bundle bundle) {
        VideoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.restoreInstanceState(bundle);
        }

        int progress;
        if (bundle == null) {
            progress = -1;
        } else {
            progress = bundle.getInt("last_progress", -1);
        }

        lastProgress = progress;
    }

    /**
     * Routes the player's four callbacks to static handlers that read the presenter's fields on
     * each call, so reporters set later still receive events.
     */
    private final void bindPlayer(VideoPlayer player) {
        VideoAdPresenter presenter = this;
        player.setPlaybackListener(progress -> handlePlayback(presenter, progress));
        player.setPositionListener(playbackTime -> handlePosition(presenter, playbackTime));
        player.setErrorListener(error -> handleError(presenter, error));
        player.setBufferListener((width, height) -> handleBuffer(presenter, width, height));
    }

    /**
     * Resetting lastProgress keeps the new tracker from seeing a value left over from the previous
     * unit.
     */
    private final void setupProgressTracker(List urls) {
        this.lastProgress = -1;
        if (urls != null) {
            ProgressTrackerFactory factory = new ProgressTrackerFactory(trackUrlCaller);
            this.progressTracker = factory.createTracker(urls);
        } else {
            this.progressTracker = null;
        }

    }

    /**
     * SDK_INT does not change while the process runs, so each lifecycle pair always takes the same
     * branch.
     */
    private final boolean isNewApi() {
        boolean newApi = Util.SDK_INT >= 24;
        return newApi;
    }

    /**
     * Like the background and thumbnail methods, this leaves the view untouched when the unit
     * lacks the value.
     */
    private final void applyClickArea() {
        VideoUnit currentUnit = videoUnit;
        if (currentUnit != null) {
            Properties properties = currentUnit.getProperties();
            if (properties != null) {
                ClickArea clickArea = PropertiesKt.getClickArea(properties);
                if (clickArea != null) {
                    AdView adView = this.adView;
                    if (adView != null) {
                        adView.setAdClickArea(clickArea);
                    }
                }
            }
        }

    }

    private final void applyBackground() {
        VideoUnit currentUnit = videoUnit;
        VideoUnit videoUnit;
        if (currentUnit != null) {
            videoUnit = currentUnit;
            Properties properties = videoUnit.getProperties();
            if (properties != null) {
                Image background = properties.getBackground();
                if (background != null) {
                    Image image = background;
                    AdView adView = this.adView;
                    if (adView != null) {
                        adView.setBackground(image);
                    }

                }
            }
        }
    }

    /**
     * Width over height in double arithmetic, e.g. 1280 by 720 gives about 1.78. A zero height
     * yields infinity or NaN, not an exception.
     */
    private final double aspectRatioOf( Image image) {
        return (double)image.getWidth() / (double)image.getHeight();
    }

    private final void applyThumbnail() {
        VideoUnit currentUnit = videoUnit;
        if (currentUnit != null) {
            VideoUnit unit = currentUnit;
            Properties properties = unit.getProperties();
            if (properties != null) {
                Image thumbnail = properties.getThumbnail();
                if (thumbnail != null) {
                    Image image = thumbnail;
                    AdView view = adView;
                    if (view != null) {
                        view.setThumbnail(image);
                    }

                }
            }
        }

    }

    private final void notifyImpression() {
        VideoUnit currentUnit = videoUnit;
        if (currentUnit != null) {
            String id = currentUnit.getId();
            MessageReporter impressionListener = this.impressionListener;
            if (impressionListener != null) {
                impressionListener.report(id);
            }
        }

    }

    /**
     * Fires the view tracking URLs each time it runs, then asks the player to play. If the player
     * still reports not playing and autoPlay is exactly true, it calls setMuted(false) and reports
     * the unit id to the close reporter; a null or false autoPlay skips both.
     */
    private final void trackViewAndAutoPlay() {
        VideoUnit currentUnit = videoUnit;
        if (currentUnit != null) {
            VideoUnit videoUnit = currentUnit;
            // Sent before the player check, so the view is tracked even without a player.
            trackUrlCaller.callUrls(videoUnit.getTrackingUrls().getView());
            VideoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                VideoPlayer player = currentPlayer;
                player.setPlaying(true);
                if (!player.isPlaying()) {
                    boolean autoPlay = true;
                    Properties properties = videoUnit.getProperties();
                    if (Intrinsics.areEqual(properties != null ? properties.getAutoPlay() : null, autoPlay)) {
                        setMuted(false);
                        AlertReporter closeListener = this.closeListener;
                        if (closeListener != null) {
                            closeListener.reportError(videoUnit.getId());
                        }
                    }
                }
            }

        }
    }

    private final void clearListeners() {
        byClickListener = null;
        impressionListener = null;
        progressListener = null;
        playbackListener = null;
        clickListener = null;
    }

    /**
     * Passes the flag straight to playWithSound; with no player it does nothing.
     */
    private final void setMuted(boolean muted) {
        VideoPlayer player = this.player;
        if (player != null) {
            player.playWithSound(muted);
        }

    }

    /**
     * Each player handler drops the event while no unit is set or its reporter is null. Otherwise
     * the value goes out paired with the unit id.
     */
    private static final void handlePlayback(VideoAdPresenter presenter, long progress) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        VideoUnit unit = presenter.videoUnit;
        if (unit != null) {
            String id = unit.getId();
            LongValueReporter progressListener = presenter.progressListener;
            if (progressListener != null) {
                progressListener.reportWithDuration(id, progress);
            }
        }

    }

    private static final void handlePosition(VideoAdPresenter presenter, long playbackTime) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        VideoUnit unit = presenter.videoUnit;
        if (unit != null) {
            String id = unit.getId();
            LongPairReporter playbackListener = presenter.playbackListener;
            if (playbackListener != null) {
                playbackListener.reportWithDuration(id, playbackTime);
            }
        }

    }

    /**
     * Any player error is reported as a close for the unit; the throwable itself is not forwarded.
     */
    private static final void handleError(VideoAdPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        VideoUnit unit = presenter.videoUnit;
        AlertReporter closeListener = presenter.closeListener;
        if (unit != null && closeListener != null) {
            closeListener.reportError(unit.getId());
        }
    }

    /**
     * Treats the first int as the current progress and gives the tracker the previous and new
     * values, e.g. (-1, 25) on the first call after a reset, then (25, 50). lastProgress is
     * updated even without a tracker.
     */
    private static final void handleBuffer(VideoAdPresenter presenter, int width, int height) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ProgressTracker tracker = presenter.progressTracker;
        if (tracker != null) {
            tracker.trackProgress(presenter.lastProgress, (int)width);
        }

        presenter.lastProgress = (int)width;
    }

    /**
     * Static accessors through which AdViewCallback reads private fields and calls setMuted.
     */
    public static final PairReporter getClickListener(VideoAdPresenter presenter) {
        return presenter.clickListener;
    }

    public static final ValueReporter getByClickListener(VideoAdPresenter presenter) {
        return presenter.byClickListener;
    }

    public static final ExternalUrlRunner getTrackUrlCaller(VideoAdPresenter presenter) {
        return presenter.trackUrlCaller;
    }

    public static final VideoUnit getVideoUnit(VideoAdPresenter presenter) {
        return presenter.videoUnit;
    }

    public static final void setMutedStatic(VideoAdPresenter presenter, boolean muted) {
        presenter.setMuted(muted);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Reads the presenter's state when each event fires, so it follows later setVideoUnit calls.
     */
    public final class AdViewCallback implements AdEventListener {
        /**
         * Calls setMuted(true) and then reports the unit id to the by-click reporter. With no unit
         * set, only the mute call happens.
         */
        @Override
        public void onAdStarted() {
            VideoAdPresenter.setMutedStatic(VideoAdPresenter.this, true);
            VideoUnit currentUnit = VideoAdPresenter.getVideoUnit(VideoAdPresenter.this);
            if (currentUnit != null) {
                VideoUnit videoUnit = currentUnit;
                ValueReporter reporter = VideoAdPresenter.getByClickListener(VideoAdPresenter.this);
                if (reporter != null) {
                    ValueReporter valueReporter = reporter;
                    valueReporter.report(videoUnit.getId());
                }

            }
        }

        /**
         * Fires the click tracking URLs whenever a unit is set, but reports the click only when
         * the unit has a click URI, passing the id and that URI.
         */
        @Override
        public void onAdClicked() {
            VideoUnit currentUnit = VideoAdPresenter.getVideoUnit(VideoAdPresenter.this);
            if (currentUnit != null) {
                VideoUnit videoUnit = currentUnit;
                VideoAdPresenter adPresenter = VideoAdPresenter.this;
                String clickableUrl = videoUnit.getClickUri();
                VideoAdPresenter.getTrackUrlCaller(adPresenter).callUrls(videoUnit.getTrackingUrls().getClick());
                if (clickableUrl != null) {
                    PairReporter clickReporter = VideoAdPresenter.getClickListener(adPresenter);
                    if (clickReporter != null) {
                        clickReporter.report(videoUnit.getId(), clickableUrl);
                    }
                }

            }
        }
    }
}
