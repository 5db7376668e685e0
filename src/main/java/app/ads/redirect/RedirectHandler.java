package app.ads.redirect;

import android.net.Uri;

import webclient.LoadingWebViewClient;

/**
 * Decides which navigations inside an ad's WebView leave the ad: every http(s), intent or market
 * link the ad opens goes to the listener instead of loading inside the banner.
 */
public final class RedirectHandler {
    private final Listener listener;

    public RedirectHandler(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the URL was handed to the listener (and must not load in the WebView).
     */
    public boolean handle(String url) {
        if (url == null || listener == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "about".equals(scheme) || "data".equals(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        listener.onRedirect(url);
        return true;
    }

    /**
     * Opens a URL the ad navigates to.
     */
    public interface Listener extends LoadingWebViewClient.Listener {
    }
}
