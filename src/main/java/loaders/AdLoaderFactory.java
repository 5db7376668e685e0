package loaders;

import android.app.Activity;

import app.ads.AdLoader;
import app.ads.banner.BannerAdLoader;
import app.ads.network.AdRepository;
import app.ads.redirect.RedirectHandler;

/**
 * Makes the own-ad-server banner loader of a leaflet screen: its placement is the leaflet id, the
 * WebView gets the given background colour and links the ad opens go to the listener.
 */
public class AdLoaderFactory {
    private final AdRepository adRepository;

    public AdLoaderFactory(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    public AdLoader create(Activity activity, long newspaperId, int backgroundColor, RedirectHandler.Listener listener) {
        return new BannerAdLoader.Builder(activity, adRepository, newspaperId)
                .withIndex(backgroundColor)
                .withListener(listener)
                .build();
    }
}
