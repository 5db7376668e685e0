/*
 * Drives one image ad: the insert given to setSolraNor supplies the image, tracking URLs and click
 * target, and an attached ImageAdView shows the image and reports user events back through a
 * ViewActions object. Impressions and clicks call the insert's tracking URLs through the
 * ExternalUrlRunner, while the load and click listeners receive the insert id. The image is pushed
 * only when both an insert and a view are present, and attachView does not push it, so a view
 * attached after setSolraNor stays blank until an insert is set again. detachView drops the view
 * and both listeners.
 */
package app.ads.image;

import app.externalurl.ExternalUrlRunner;
import app.reporting.MessageReporter;
import app.reporting.PairReporter;

import pl.brilevio.adserver.adservercommunication.communication.data.Image;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.BaseSolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.ImageSolraNor;

public final class ImageAdPresenter {
    private final ExternalUrlRunner trackUrlCaller;
    private PairReporter clickListener;
    private MessageReporter loadListener;
    private ImageAdView view;
    private ImageSolraNor solraNor;

    public ImageAdPresenter(ExternalUrlRunner trackUrlCaller) {
        this.trackUrlCaller = trackUrlCaller;
    }

    public final void setSolraNor(ImageSolraNor imageSolraNor) {
        // The field is stored before showing so showAdImage reads the new insert; with no view
        // attached yet nothing is drawn.
        solraNor = imageSolraNor;
        showAdImage();
    }

    /**
     * Shows the image only when insert, image and view are all non-null, and otherwise does
     * nothing.
     */
    private void showAdImage() {
        ImageSolraNor insert = solraNor;
        if (insert != null) {
            Image adImage = insert.getAdImage();
            if (adImage != null) {
                ImageAdView imageView = view;
                if (imageView != null) {
                    imageView.showImage(adImage);
                }
            }
        }
    }

    public final void setLoadListener(MessageReporter reporter) {
        this.loadListener = reporter;
    }

    public final void setClickListener(PairReporter pairReporter) {
        this.clickListener = pairReporter;
    }

    /**
     * The view gets a new ViewActions whose callbacks read the presenter's current fields, so
     * later changes to the insert or listeners are seen without attaching again.
     */
    public final void attachView(ImageAdView view) {
        this.view = view;
        view.setPresenter(new ViewActions());
    }

    /**
     * Calls the insert's view tracking URLs; before any insert is set this does nothing.
     */
    public final void trackImpression() {
        BaseSolraNor insert = solraNor;
        if (insert == null) {
            return;
        }
        trackUrlCaller.callUrls(insert.getTrackingUrls().getView());
    }

    /**
     * Listeners are cleared as well as the view, so callbacks arriving after detaching stop at the
     * null listener checks.
     */
    public final void detachView() {
        clearListeners();
        view = null;
    }

    private void clearListeners() {
        loadListener = null;
        clickListener = null;
    }

    public final class ViewActions implements ImageAdActions {
        @Override
        public void onAdShown() {
            // no listener is notified when the ad is shown
        }

        @Override
        public void onAdRequested() {
            BaseSolraNor insert = solraNor;
            if (insert == null) {
                return;
            }
            // The load listener gets only the insert id, read from the presenter at the moment of
            // the request.
            MessageReporter reporter = loadListener;
            if (reporter == null) {
                return;
            }
            reporter.report(insert.getId());
        }

        @Override
        public void onAdError(Throwable error) {
            // errors are not passed on to any listener
        }

        @Override
        public void onAdClicked() {
            BaseSolraNor insert = solraNor;
            if (insert == null) {
                return;
            }
            ImageAdPresenter presenter = ImageAdPresenter.this;
            String clickUri = insert.getClickUri();
            // Without a click URI the click is ignored completely: neither the click tracking URLs
            // nor the listener are called.
            if (clickUri == null) {
                return;
            }
            // Tracking runs before the listener check, so a click is tracked even when no click
            // listener is set.
            presenter.trackUrlCaller.callUrls(insert.getTrackingUrls().getClick());
            PairReporter reporter = presenter.clickListener;
            if (reporter == null) {
                return;
            }
            reporter.report(insert.getId(), clickUri);
        }
    }
}
