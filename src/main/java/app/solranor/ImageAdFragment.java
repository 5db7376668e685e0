/*
 * Builds and runs one image ad page. newInstance packs the ad and a bottom padding into the
 * arguments. onAttach looks up the callbacks, onCreate injects dependencies and unpacks the
 * arguments, and onCreateView binds the ad view. onActivityCreated then pads that view and wires
 * an ImageAdPresenter to it. The presenter's load listener and setMenuVisibility both feed
 * notifyAdVisible, which reports the ad as viewable once it has loaded and while the page is
 * visible, whichever of the two happens second.
 */
package app.solranor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ads.image.ImageAdPresenter;
import app.externalurl.ExternalUrlRunner;
import app.intents.IntentLauncher;

import ui.PresenterFactory;
import views.ViewUtils;

import pl.brilevio.adserver.adinsertview.image.ImageSolraNorView;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.ImageSolraNor;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.newspaper.model.AdPage;

/**
 * Shows one image ad page and reports view and click events with ad type 0 to the
 * SolraNorCallbacks found for this fragment.
 */
public class ImageAdFragment extends Fragment implements AdHost {

    /**
     * Null until onActivityCreated builds it, which is why the visibility and destroy paths check
     * it.
     */
    private ImageAdPresenter presenter;
    private ImageSolraNor solraNor;
    private SolraNorCallbacks callbacks;

    ImageSolraNorView adView;
    /**
     * Left package-visible so ImageAdFragmentSetter can assign this field and adDataSource from
     * the same package.
     */
    IntentLauncher analytics;
    ExternalUrlRunner adDataSource;
    private boolean menuVisible;
    /**
     * Set once the presenter's load listener fires, and never cleared.
     */
    private boolean shown;
    private int bottomPadding;

    /**
     * requireActivity throws IllegalStateException when no activity is attached; this runs from
     * onCreate, after onAttach.
     */
    private void injectDependencies() {
        BrilevioApplication app = (BrilevioApplication) requireActivity().getApplication();
        app.getComponent().inject(this);
    }

    /**
     * The two keys written here are the ones onCreate reads back, so both sides must change
     * together.
     */
    public static ImageAdFragment newInstance(AdPage page, int bottomPadding) {
        ImageAdFragment result = new ImageAdFragment();
        Bundle args = new Bundle();

        args.putParcelable("ad_insert", page.getImageSolraNor());
        args.putInt("bottom_padding", bottomPadding);
        result.setArguments(args);

        return result;
    }

    private void openUrl(String adId, String url) {
        analytics.launch(getActivity(), url);
        callbacks.onAdClicked(adId, 0);
    }

    private void onAdStarted(String adId) {
        shown = true;
        notifyAdVisible(adId, menuVisible);
    }

    private void setupPresenter() {
        presenter = new ImageAdPresenter(adDataSource);
        presenter.attachView(adView);
        presenter.setClickListener(this::openUrl);
        presenter.setLoadListener(this::onAdStarted);
        presenter.setSolraNor(solraNor);
    }

    /**
     * Example: the page becomes visible before the image loads, so shown is false and nothing
     * happens. When the load listener then runs with menuVisible true, the ad is reported viewable
     * and an impression is tracked. Every later call with show true reports again.
     */
    private void notifyAdVisible(String adId, boolean show) {
        if (show && shown) {
            callbacks.onAdViewable(adId, 0);
            if (presenter != null) {
                presenter.trackImpression();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.applyBottomPadding(adView, bottomPadding);
        setupPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so callbacks is set before any presenter listener can
        // fire.
        this.callbacks = (SolraNorCallbacks) PresenterFactory.findCallback(this, SolraNorCallbacks.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectDependencies();

        Bundle arguments = getArguments();
        if (arguments != null) {

            solraNor = arguments.getParcelable("ad_insert");
            bottomPadding = arguments.getInt("bottom_padding");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frg_image_ad_insert, container, false);

        adView = view.findViewById(R.id.adImageView);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null when the fragment is destroyed before onActivityCreated ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
        // solraNor stays null until onCreate reads the arguments; earlier calls only record the
        // flag.
        if (solraNor != null) {
            notifyAdVisible(solraNor.getId(), menuVisible);
        }
    }
}
