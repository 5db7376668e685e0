/*
 * Turns WebView callbacks into a single load outcome and routes the ad's navigations.
 * onReceivedError marks the load failed when an error concerns the main frame, and onPageFinished
 * reads that flag to choose which callback method runs. Both shouldOverrideUrlLoading overloads
 * pass the URL to a RedirectHandler built around the listener, and their result decides whether
 * the WebView loads the URL itself.
 */
package webclient;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ad.webview.WebViewLifecycleHolder;

import app.ads.LoadCallback;
import app.ads.redirect.RedirectHandler;

/**
 * Reports the end of an ad WebView's first page load once: onLoaded with the view when the page
 * finished without a main-frame error, onFailed otherwise. Links the ad opens afterwards go to the
 * listener.
 */
public class LoadingWebViewClient extends WebViewClient {
    private LoadCallback loadCallback;
    private final int backgroundColor;
    private final RedirectHandler redirectHandler;
    /**
     * Set by onReceivedError and read by onPageFinished; nothing clears it.
     */
    private boolean failed;

    public LoadingWebViewClient(LoadCallback loadCallback, int backgroundColor, Listener listener) {
        this.loadCallback = loadCallback;
        this.backgroundColor = backgroundColor;
        // A null listener gives the handler null; otherwise it gets a method reference that
        // forwards each URL to onRedirect.
        this.redirectHandler = new RedirectHandler(listener == null ? null : listener::onRedirect);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        view.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LoadCallback callback = loadCallback;
        // Clearing the field before calling out makes the report one-shot: later finishes, from
        // redirects or further navigations, find null and report nothing.
        loadCallback = null;
        if (callback != null) {
            if (failed) {
                callback.onFailed();
            } else {
                callback.onLoaded(new WebViewLifecycleHolder(view));
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A null request counts as the main frame; a failing image or script alone leaves the load
        // counted as successful.
        if (request == null || request.isForMainFrame()) {
            failed = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request returns false, so the WebView loads it itself.
        return request != null && redirectHandler.handle(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return redirectHandler.handle(url);
    }

    /**
     * Receives the URLs the ad navigates to.
     */
    public interface Listener {
        void onRedirect(String url);
    }
}
