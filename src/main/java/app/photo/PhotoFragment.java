/*
 * Shows one image from a URL in a zoomable PhotoView. Picasso loads it on each resume, with a
 * placeholder shown while loading and a retry container after a failure. newInstance writes the
 * URL, tap link, newspaper id and bottom padding into the arguments, and onCreate reads them back.
 * While resumed, the fragment is registered on the shared bus, where it records download error
 * types for its URL and posts zoom changes. Tapping a loaded image that has a non-empty link posts
 * an analytics event and opens the link.
 */
package app.photo;

import pl.brilevio.brilevio.R;
import events.EventBus;
import analytics.events.NewspaperLinkClickedEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.download.DownloadError;
import app.download.Flag;
import app.session.SessionManager2;
import app.util2.StringUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdSize;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import events.EventHandler;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnScaleChangedListener;

import app.util.ExternalLinkOpener;

import logging.AppLogger;

import pages.BottomPaddingAware;
import app.callbacks.Reloadable;
import pages.ScaleTracker;

import pl.brilevio.brilevio.BrilevioApplication;

import shared.SharedInstance;

import views.ViewUtils;

public class PhotoFragment extends Fragment implements OnPhotoTapListener, OnScaleChangedListener,
        Reloadable, BottomPaddingAware {
    protected PhotoView photoView;
    protected View placeholderView;
    protected View retryContainer;
    protected Button retryButton;
    private String url;
    private String onClickUrl;
    /**
     * Starts at 1 and changes only through DownloadError events for this URL; only the value 3
     * makes a retry clear Picasso's cache first.
     */
    private int imageState = 1;
    private long newspaperId;
    /**
     * One Flag instance is reused for zoom posts; its enabled value remembers the last state sent,
     * so a post happens only when that state flips.
     */
    private Flag zoomState = new Flag();
    private ScaleTracker scaleTracker;
    private int bottomPadding;
    /**
     * Set by the Picasso callback; retry does nothing unless the last load failed, and taps open
     * no link while it is true.
     */
    private boolean imageFailed;
    EventBus analytics;

    /**
     * Each load wraps this in a WeakCallback, so this field is the strong reference that keeps the
     * callback alive as long as the fragment.
     */
    private Callback photoCallback = new Callback() {
        @Override
        public void onError(Exception e) {
            setLoadingVisibility(true);
            imageFailed = true;
        }

        @Override
        public void onSuccess() {
            imageFailed = false;
            ViewUtils.hide(placeholderView);
        }
    };
    private final View.OnClickListener retryClickListener = this::onRetryClicked;

    private void cancelPendingLoad() {
        if (imageState == 3) {
            // Runs only when the last recorded error type for this URL was 3; otherwise the retry
            // reloads without touching the cache.
            com.squareup.picasso.PicassoCacheCleaner.clear(Picasso.get());
        }
    }

    private void onRetryClicked(View view) {
        if (imageFailed) {
            cancelPendingLoad();
            loadImage();
        }
    }

    private void loadImage() {
        try {
            // Shows the placeholder and hides the retry container before the request starts.
            setLoadingVisibility(false);
            Picasso.get()
                    .load(url)
                    .tag(PhotoFragment.class)
                    .into(photoView, new WeakCallback(photoCallback));
        } catch (IllegalStateException e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Stores the four values under the keys onCreate reads back; the fragment must be created this
     * way, because onCreate throws when it has no arguments.
     */
    public static PhotoFragment newInstance(String url, String onClickUrl, long newspaperId, int bottomPadding) {
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_url", url);
        bundle.putString("on_click_url", onClickUrl);
        bundle.putLong("newspaper_id", newspaperId);
        bundle.putInt("bottom_padding", bottomPadding);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Override
    public void reload() {
        // Dropping Picasso's cached entry for the URL makes the following load fetch the image
        // again instead of reusing it.
        Picasso.get().invalidate(url);
        loadImage();
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // A scale above 1.1 counts as zoomed: 1.05 stays unzoomed and 1.2 is zoomed, and only a
        // change between the two posts the shared Flag.
        boolean zoomed = photoView.getScale() > 1.1;
        if (zoomed != zoomState.isEnabled()) {
            zoomState.setEnabled(zoomed);
            SharedInstance.getInstance().post(zoomState);
        }
    }

    @Override
    public void setBottomPadding(int bottomPadding) {
        // scaleTracker is created in onCreateView, so this throws NullPointerException if called
        // before the view exists.
        scaleTracker.applyBottomPadding(bottomPadding);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BrilevioApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment must be created with args");
        }
        // A missing newspaper id reads as -1.
        newspaperId = arguments.getLong("newspaper_id", -1L);
        url = arguments.getString("_url");
        onClickUrl = arguments.getString("on_click_url");
        bottomPadding = arguments.getInt("bottom_padding");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_photo_fragment, container, false);
        placeholderView = view.findViewById(R.id.placeholder_view);
        photoView = (PhotoView) view.findViewById(R.id.photo_view);
        retryContainer = view.findViewById(R.id.retry_container);
        retryButton = (Button) view.findViewById(R.id.retry_button);
        scaleTracker = new ScaleTracker(photoView);
        retryButton.setOnClickListener(retryClickListener);
        photoView.setOnPhotoTapListener(this);
        photoView.setOnScaleChangeListener(this);
        // The banner height replaces the existing bottom padding rather than adding to it; when
        // the login check is true, the layout's own padding is kept.
        int bottom = photoView.getPaddingBottom();
        // Leave room for the banner ad when ads are shown
        if (!SessionManager2.isGoogleLoggedIn()) {
            bottom = AdSize.SMART_BANNER.getHeightInPixels(getActivity());
        }
        photoView.setPadding(
                photoView.getPaddingLeft(),
                photoView.getPaddingTop(),
                photoView.getPaddingRight(),
                bottom
        );
        // The view starts with the placeholder showing and retry hidden; the image itself is
        // requested in onResume.
        setLoadingVisibility(false);
        // The tracker created above receives the padding from the arguments here.
        this.setBottomPadding(bottomPadding);
        return view;
    }

    @EventHandler
    public void onEvent(DownloadError event) {
        // Only errors whose URI string equals this fragment's URL are recorded; url must be
        // non-null here.
        if (url.equals(event.getUri().toString())) {
            imageState = event.getErrorType();
        }
    }

    @Override
    public void onPause() {
        // The fragment unregisters while paused and registers again in onResume, so it receives
        // bus events only while resumed.
        SharedInstance.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedInstance.getInstance().register(this);
        // A new load starts on every resume.
        loadImage();
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // A new Flag is posted on every tap, whether or not a link is opened.
        SharedInstance.getInstance().post(new Flag());
        // The condition is true only when the last load did not fail and onClickUrl is non-empty.
        if (!(imageFailed || !StringUtils.isNotEmpty(onClickUrl))) {
            analytics.post(new NewspaperLinkClickedEvent(newspaperId));
            ExternalLinkOpener.open(getActivity(), onClickUrl);
        }
    }

    private void setLoadingVisibility(boolean visible) {
        // Passing true shows the retry container and hides the placeholder; passing false does the
        // reverse.
        ViewUtils.setVisible(retryContainer, visible);
        ViewUtils.setVisible(placeholderView, !visible);
    }
}
