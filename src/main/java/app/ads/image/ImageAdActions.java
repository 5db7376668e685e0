/*
 * Callbacks a view sends back when its ad is shown, requested, fails or is clicked.
 */
package app.ads.image;

public interface ImageAdActions {
    void onAdShown();

    void onAdRequested();

    void onAdError(Throwable throwable);

    void onAdClicked();
}
