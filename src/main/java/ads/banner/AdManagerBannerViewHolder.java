/*
 * Adapts a loaded PublisherAdView to the app's AdView type so the host's lifecycle calls reach the
 * banner; AdManagerBannerAd creates it only from onAdLoaded.
 */
package ads.banner;

import app.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public final class AdManagerBannerViewHolder extends AdView {

    /**
     * Each lifecycle hook calls the superclass first, then acts on the wrapped PublisherAdView.
     */
    public AdManagerBannerViewHolder(PublisherAdView view) {
        super(view);
        // The null check runs only after super(view) has already received the argument.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((PublisherAdView) getView()).resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((PublisherAdView) getView()).pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((PublisherAdView) getView()).destroy();
    }
}
