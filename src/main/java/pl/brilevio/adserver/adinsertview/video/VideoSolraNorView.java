/*
 * Shows a video ad: it inflates a player layout, loads background and preview images with Coil,
 * builds a VideoPlayer over the layout's player view and progress bar, and forwards clicks to an
 * AdEventListener presenter. Click handling for the overlay and the thumbnail is not installed in
 * the constructor; setAdClickArea decides which of them become clickable. A click is reported only
 * after setPresenter has been called, since every handler skips a null presenter. The image loads
 * here attach no listener, so their failures reach nobody.
 */
package pl.brilevio.adserver.adinsertview.video;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;

import adplayer.AdEventListener;
import adplayer.AdView;

import app.binding.AdPlayerBinding;

import app.player.VideoPlayer;

import coil.request.ImageRequest;

import media.PlayerMediaSourceFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

import java.util.List;

import pl.brilevio.adserver.adservercommunication.communication.data.Image;
import pl.brilevio.adserver.adservercommunication.communication.data.params.ClickArea;

import kotlin.collections.CollectionsKt;

public final class VideoSolraNorView extends FrameLayout implements AdView {
    /**
     * Inflated with this view as parent in the constructor and never replaced.
     */
    private final AdPlayerBinding binding;

    /**
     * Null until setPresenter runs; handlers read it at click time instead of capturing it, so a
     * presenter set later still gets clicks.
     */
    private AdEventListener presenter;

    public VideoSolraNorView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public VideoSolraNorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        AdPlayerBinding binding = AdPlayerBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;

        binding.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The close button is the only view that gets a listener at construction; its
                // helper calls onAdStarted when a presenter is set.
                VideoSolraNorView.handlePlayClick(VideoSolraNorView.this, view);
            }
        });
    }

    private static final void handlePlayClick(VideoSolraNorView solraNorView, View view) {
        Intrinsics.checkNotNullParameter(solraNorView, "this$0");
        AdEventListener presenter = solraNorView.presenter;
        if (presenter != null) {
            presenter.onAdStarted();
        }
    }

    /**
     * A repeat call replaces the thumbnail's earlier listener, since setOnClickListener keeps only
     * one per view.
     */
    private final void setupBackgroundClick() {
        this.binding.thumbnail.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                VideoSolraNorView.handleBackgroundClick(VideoSolraNorView.this, view);
            }
        });
    }

    private static final void handleBackgroundClick(VideoSolraNorView solraNorView, View view) {
        Intrinsics.checkNotNullParameter(solraNorView, "this$0");
        AdEventListener presenter = solraNorView.presenter;
        if (presenter != null) {
            presenter.onAdClicked();
        }
    }

    /**
     * Makes the overlay report ad clicks, and a repeat call replaces its earlier listener in the
     * same way.
     */
    private final void setupPreviewClick() {
        this.binding.overlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                VideoSolraNorView.handlePreviewClick(VideoSolraNorView.this, view);
            }
        });
    }

    private static final void handlePreviewClick(VideoSolraNorView solraNorView, View view) {
        Intrinsics.checkNotNullParameter(solraNorView, "this$0");
        AdEventListener presenter = solraNorView.presenter;
        if (presenter != null) {
            presenter.onAdClicked();
        }
    }

    @Override
    public void setBackground(Image background) {
        Intrinsics.checkNotNullParameter(background, "background");
        // The background goes into the binding's thumbnail view, while setThumbnail uses the icon
        // view.
        ImageView imageVideoBackground = this.binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(imageVideoBackground, "imageVideoBackground");
        String url = background.getUrl();
        // The load is fire-and-forget with no listener, so an error leaves the view empty without
        // notifying the presenter.
        ImageLoader imageLoader = Coil.imageLoader(imageVideoBackground.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageVideoBackground.getContext())
                .data(url)
                .target(imageVideoBackground);

        ImageRequest imageRequest = request.build();
        imageLoader.enqueue(imageRequest);
    }

    @Override
    public void setThumbnail(Image thumbnail) {
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        // The icon view is also handed to the player in createPlayer.
        ImageView imageVideoPreview = this.binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageVideoPreview, "imageVideoPreview");
        String url = thumbnail.getUrl();

        ImageLoader imageLoader = Coil.imageLoader(imageVideoPreview.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageVideoPreview.getContext())
                .data(url)
                .target(imageVideoPreview);

        ImageRequest imageRequest = request.build();
        imageLoader.enqueue(imageRequest);
    }

    @Override
    public VideoPlayer createPlayer(String videoUrl) {
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        PlayerMediaSourceFactory mediaSourceFactory = new PlayerMediaSourceFactory();
        PlayerView playerAdVideo = this.binding.playerView;
        Intrinsics.checkNotNullExpressionValue(playerAdVideo, "playerAdVideo");
        ProgressBar playbackProgress = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(playbackProgress, "playbackProgress");

        AdPlayerBinding binding = this.binding;
        // The close button and the icon go to the player as a list, in that order.
        List<ImageView> elements = CollectionsKt.listOf(new ImageView[]{
                binding.closeButton,
                binding.icon});

        return new VideoPlayer(
                context,
                mediaSourceFactory,
                videoUrl,
                playerAdVideo,
                playbackProgress,
                elements);
    }

    @Override
    public void setAdClickArea(ClickArea clickArea) {
        Intrinsics.checkNotNullParameter(clickArea, "clickArea");
        // VIDEO makes only the overlay clickable, VIDEO_AND_BACKGROUND makes the overlay and the
        // thumbnail clickable, and any other value installs nothing. Listeners from an earlier
        // call are not removed, so moving from VIDEO_AND_BACKGROUND to VIDEO leaves the thumbnail
        // clickable.
        switch (clickArea) {
            case VIDEO:
                setupPreviewClick();
                break;
            default:
                break;
            case VIDEO_AND_BACKGROUND:
                setupPreviewClick();
                setupBackgroundClick();
                break;
        }
    }

    @Override
    public void setAspectRatio(double aspectRatio) {
        // Passed on to the ad container in the binding, which does the layout work.
        this.binding.adContainer.setAspectRatio(aspectRatio);
    }

    @Override
    public void setPresenter(AdEventListener presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    public VideoSolraNorView(Context context, AttributeSet attributeSet, int i8, int i9, DefaultConstructorMarker constructorMarker) {
        // Same mask rule as the two-argument path: bit 2 turns attributeSet into null and bit 4
        // turns i8 into 0, so mask 4 gives (context, attrs, 0).
        this(context, (i9 & 2) != 0 ? null : attributeSet,
                (i9 & 4) != 0 ? 0 : i8);
    }
}
