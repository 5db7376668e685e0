package ads.banner;

import ads.AdViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class AdManagerBannerViewHolder extends AdViewHolder {

    /**
     * Each lifecycle hook calls the superclass first, then acts on the wrapped AdManagerAdView.
     */
    public AdManagerBannerViewHolder(AdManagerAdView view) {
        super(view);
        Intrinsics.f(view, "view");
    }

    @Override
    public void onShow() {
        super.onShow();

        ((AdManagerAdView) getView()).destroy();
    }

    @Override
    public void onPause2() {
        super.onPause2();
        ((AdManagerAdView) getView()).pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AdManagerAdView) getView()).resume();
    }
}
