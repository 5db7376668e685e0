/*
 * Loads one Google Ad Manager banner for the AdLoader contract and reports the outcome through a
 * LoadCallback. load() builds a PublisherAdView with the chosen size, unit ID and an AdMob extras
 * bundle, attaches a BannerAdListener and starts the request. On success that listener hands the
 * view to the callback wrapped in AdManagerBannerViewHolder; on failure it reports onFailed and
 * destroys the view. cancel() stops a request still in flight, and BannerAdBuilder assembles
 * instances.
 */
package ads.banner;

import app.ads.AdLoader;
import app.ads.LoadCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import kotlin.Unit;

public final class AdManagerBannerAd implements AdLoader {

    public static final BannerAdCompanion Companion = new BannerAdCompanion(null);

    private static final String TAG = AdManagerBannerAd.class.getSimpleName();

    private final Context context;
    private final String adUnitId;
    private final boolean mediumRectangle;
    private final boolean personalizedAds;

    /**
     * Set by each load and cleared only by cancel(). After the ad loads or fails, the listener's
     * view reference is already null, so a later cancel() only drops this field.
     */
    private BannerAdListener bannerListener;

    public AdManagerBannerAd(
            Context context, String adId, boolean mediumRectangle, boolean personalizedAds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");

        this.context = context;
        this.adUnitId = adId;
        this.mediumRectangle = mediumRectangle;
        this.personalizedAds = personalizedAds;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Attaches the AdMob network extras from buildExtras to the request; the Intrinsics check
     * throws if the builder returns null.
     */
    private PublisherAdRequest buildRequest() {
        PublisherAdRequest request = new PublisherAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, buildExtras())
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "AdManagerAdRequest.Build\u2026\n                .build()");
        return request;
    }

    private Bundle buildExtras() {
        Bundle bundle = new Bundle();
        // With personalization off, npa=1 asks the AdMob adapter for non-personalized ads;
        // otherwise the bundle is sent empty.
        if (!personalizedAds) {
            bundle.putString("npa", "1");
        }
        return bundle;
    }

    private PublisherAdView createAdView(LoadCallback listener) {
        final PublisherAdView view = new PublisherAdView(context.getApplicationContext());
        view.setAdSizes(selectAdSize(mediumRectangle));
        view.setAdUnitId(adUnitId);
        BannerAdListener listener2 = new BannerAdListener(listener, view);
        view.setAdListener(listener2);
        Unit unit = Unit.INSTANCE;
        // Stored before loadAd so cancel() can reach a request that is already in flight.
        this.bannerListener = listener2;

        PublisherAdRequest request = buildRequest();
        view.loadAd(request);
        return view;
    }

    /**
     * Returns the 300x250 medium rectangle when requested, otherwise the smart banner size, which
     * adapts to screen width.
     */
    private AdSize selectAdSize(boolean mediumRectangle) {
        if (mediumRectangle) {
            AdSize size = AdSize.MEDIUM_RECTANGLE;
            Intrinsics.checkNotNullExpressionValue(size, "AdSize.MEDIUM_RECTANGLE");
            return size;
        } else {
            AdSize size2 = AdSize.SMART_BANNER;
            Intrinsics.checkNotNullExpressionValue(size2, "AdSize.SMART_BANNER");
            return size2;
        }
    }

    @Override // app.ads.AdLoader
    public void load(LoadCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The returned view is dropped here and stays reachable only through bannerListener until
        // a callback fires. Each load replaces bannerListener, so cancel() reaches only the most
        // recent request.
        createAdView(listener);
    }

    /**
     * While the request is pending, cancel() detaches the listener and destroys its view. Once a
     * callback has run, adView is null and nothing is destroyed.
     */
    @Override // app.ads.AdLoader
    public void cancel() {
        BannerAdListener listener = this.bannerListener;
        if (listener != null) {
            PublisherAdView view = listener.adView;
            listener.clearReferences();
            if (view != null) {
                view.destroy();
            }
        }
        this.bannerListener = null;
    }

    /**
     * Bridges one PublisherAdView's events to one LoadCallback and delivers at most one result.
     * Every handler calls clearReferences first, and once the fields are null a repeated event
     * notifies nobody.
     */
    final class BannerAdListener extends AdListener {

        private LoadCallback listener;
        private PublisherAdView adView;

        public BannerAdListener(LoadCallback listener, PublisherAdView adView) {
            this.listener = listener;
            this.adView = adView;
        }

        public final void clearReferences() {
            PublisherAdView view = this.adView;
            if (view != null) {
                // Swapping in the empty listener stops later ad events from reaching this object.
                view.setAdListener(new EmptyBannerAdListener());
            }
            this.adView = null;
            this.listener = null;
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdFailedToLoad(int error) {
            super.onAdFailedToLoad(error);
            AdManagerBannerAd.getTag();
            LoadCallback loadCallback = this.listener;
            PublisherAdView view = this.adView;
            // Cleared before notifying, so a cancel() triggered from onFailed finds no view, and
            // the destroy below runs only once.
            clearReferences();
            if (loadCallback != null) {
                loadCallback.onFailed();
            }
            if (view != null) {
                view.destroy();
            }
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdLoaded() {
            super.onAdLoaded();
            AdManagerBannerAd.getTag();
            PublisherAdView view = this.adView;
            LoadCallback loadCallback = this.listener;
            // Cleared first: the container cancels this loader inside onLoaded, and cancel() must
            // not destroy the view it has just shown.
            clearReferences();
            if (view != null && loadCallback != null) {
                loadCallback.onLoaded(new AdManagerBannerViewHolder(view));
            }
        }
    }

    /**
     * mediumRectangle has no setter, so every loader built here uses the smart banner size;
     * personalizedAds stays false until set.
     */
    public static final class BannerAdBuilder {

        private final Context context;
        private final String adUnitId;

        private boolean mediumRectangle;
        private boolean personalizedAds;

        public BannerAdBuilder(Context context, String adUnitId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");

            this.context = context;
            this.adUnitId = adUnitId;
        }

        public final BannerAdBuilder setPersonalizedAds(boolean personalizedAds) {
            this.personalizedAds = personalizedAds;
            return this;
        }

        public final AdManagerBannerAd build() {
            return new AdManagerBannerAd(context, adUnitId, mediumRectangle, personalizedAds);
        }
    }

    public static final class BannerAdCompanion {
        private BannerAdCompanion() {
        }

        public /* synthetic */ BannerAdCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
