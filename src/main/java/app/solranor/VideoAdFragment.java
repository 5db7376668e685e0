/*
 * Displays one video ad page and forwards its player events, with ad type 1, to the
 * SolraNorCallbacks found in onAttach. onCreateView binds and pads the video view and builds a
 * VideoAdPresenter. Its listeners route clicks to opening a URL, the impression to
 * notifyAdVisible, closing by click or close to onAdClosed, and playback and progress updates to
 * onAdProgress. adVisible records whether the presenter was last told onShown or onHidden;
 * setMenuVisibility, onPause and onResume flip it so those two calls alternate. Lifecycle is
 * forwarded too: onStart and onStop drive the presenter's onResume and onPause, onResume and
 * onPause drive its legacy variants, and instance state goes through it.
 */
package app.solranor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adplayer.VideoAdPresenter;
import app.externalurl.ExternalUrlRunner;
import app.intents.IntentLauncher;

import ui.PresenterFactory;
import views.ViewUtils;

import pl.brilevio.adserver.adinsertview.video.VideoSolraNorView;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.VideoSolraNor;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.newspaper.model.VideoPage;

public class VideoAdFragment extends Fragment implements AdHost {

	private VideoSolraNor solraNor;
	private boolean menuVisible;
	/**
	 * Becomes true when the presenter reports the impression, and is never reset.
	 */
	private boolean adStarted;
	private boolean adVisible;
	private SolraNorCallbacks callbacks;
	private VideoSolraNorView videoView;

	private int bottomPadding;
	private VideoAdPresenter presenter;
	IntentLauncher analytics;
	ExternalUrlRunner adDataSource;

	private void injectDependencies() {
		((BrilevioApplication) getActivity().getApplication())
				.getComponent().inject(this);
	}

	private void setupPresenter() {
		presenter = new VideoAdPresenter(adDataSource);
		presenter.attachView(videoView);
		presenter.setClickListener(this::openUrl);
		presenter.setImpressionListener(this::onAdStarted);
		presenter.setByClickListener(this::onAdFinished);
		presenter.setCloseListener(this::onAdFinished);
		presenter.setPlaybackListener(this::onAdPaused);
		presenter.setProgressListener(this::onAdPlaying);
		presenter.setVideoUnit(solraNor);
	}

	public static VideoAdFragment newInstance(VideoPage videoPage, int bottomPadding) {
		VideoAdFragment fragment = new VideoAdFragment();

		Bundle args = new Bundle();
		args.putParcelable("ad_insert", videoPage.getVideoSolraNor());
		args.putInt("bottom_padding", bottomPadding);
		fragment.setArguments(args);

		return fragment;
	}

	private void onAdStarted(String adId) {
		adStarted = true;
		notifyAdVisible(adId, menuVisible);
	}

	private void openUrl(String adId, String url) {
		analytics.launch(getActivity(), url);
		callbacks.onAdClicked(adId, 1);
	}

	private void onAdPlaying(String adId, long time) {
		callbacks.onAdProgress(adId, time, true);
	}

	private void onAdPaused(String adId, long time) {
		callbacks.onAdProgress(adId, time, false);
	}

	private void onAdFinished(String adId) {
		callbacks.onAdClosed(adId);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so the presenter built there receives the saved state,
		// which is null on a first creation.
		if (presenter != null) {
			presenter.restoreState(savedInstanceState);
		}
	}

	/**
	 * Example: the page is visible when the impression arrives, so adStarted becomes true and,
	 * with adVisible false, the ad is reported viewable once and the presenter is shown. Further
	 * calls do nothing until onPause or a hidden page clears adVisible.
	 */
	void notifyAdVisible(String adId, boolean show) {
		if (show && adStarted && !adVisible) {
			adVisible = true;
			callbacks.onAdViewable(adId, 1);
			if (presenter != null) {
				presenter.onShown();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.callbacks = (SolraNorCallbacks) PresenterFactory.findCallback(this, SolraNorCallbacks.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		injectDependencies();
		if (args != null) {
			solraNor = args.getParcelable("ad_insert");
			bottomPadding = args.getInt("bottom_padding");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.frg_video_ad_insert, container, false);
		videoView = root.findViewById(R.id.adVideoView);
		ViewUtils.applyBottomPadding(videoView, bottomPadding);
		// A re-created view gets a new presenter; the old one is detached from its view first.
		if (presenter != null) {
			presenter.detachView();
		}
		setupPresenter();
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (presenter != null) {
			if (adVisible) {
				adVisible = false;
				presenter.onHidden();
			}
			presenter.onPauseLegacy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.onResumeLegacy();
			// Re-shows the ad on resume only while the page is visible. Unlike notifyAdVisible, it
			// does not wait for adStarted and does not report onAdViewable.
			if (!adVisible && menuVisible) {
				adVisible = true;
				presenter.onShown();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (presenter != null) {
			presenter.saveState(outState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (presenter != null) {
			presenter.onResume();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (presenter != null) {
			presenter.onPause();
		}
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		this.menuVisible = menuVisible;
		// notifyAdVisible acts only when the page becomes visible and the block below only when it
		// is hidden, so at most one of them changes adVisible per call.
		if (solraNor != null) {
			notifyAdVisible(solraNor.getId(), menuVisible);
			if (adVisible && !menuVisible) {
				if (presenter != null) {
					presenter.onHidden();
				}
				adVisible = false;
			}
		}
	}
}
