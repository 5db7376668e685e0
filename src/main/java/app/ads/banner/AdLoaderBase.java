package app.ads.banner;

import kotlin.jvm.internal.Intrinsics;

import ad.webview.AdViewFactory;

import android.webkit.WebView;

import app.ads.AdLoader;
import app.ads.AdView;
import app.ads.LoadCallback;
import app.ads.display.AdDisplayListener;

import pl.brilevio.adserver.adservercommunication.communication.data.AdDisplay;

/**
 * Base for loaders whose sessions all turn a display descriptor into a WebView through the same
 * factory.
 */
public abstract class AdLoaderBase implements AdLoader {
    private final AdViewFactory creator;
    /// Stores the view factory used by the created sessions.
    public AdLoaderBase(AdViewFactory creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    /// Creates a request session wrapper that clears its creator and listener after terminal delivery.

    protected final AdSession createSession(LoadCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return new AdSession(creator, listener);
    }
    /**
     * State of one request. clear() drops creator, listener and view, so any callback after a
     * terminal result or a cancel delivers nothing.
     */
    public static final class AdSession implements AdDisplayListener {
        private AdViewFactory creator;
        private LoadCallback listener;
        private WebView webView;
        /**
         * @param creator factory responsible for creating a view from ad data
         * @param listener callback notified about load success or failure
         * TL;DR: Initializes the session with a view creator and result listener.
         *
         */
        public AdSession(AdViewFactory creator, LoadCallback listener) {
            this.creator = creator;
            this.listener = listener;
        }

        /**
         * Static accessors used from the anonymous callback in onDisplayReady.
         */
        public static final void release(AdSession session) {
            session.clear();
        }

        public static final LoadCallback getListener(AdSession session) {
            return session.listener;
        }

        /// notifies the listener and clears session references after a failed load.
        @Override
        public void onLoadFailed() {
            // Read into a local so the null check and the call see the same reference.
            final LoadCallback listener = this.listener;
            if (listener != null) {
                listener.onFailed();
            }
            clear();
        }

        /// creates the WebView from a ready ad descriptor; without a creator no view is kept.
        @Override
        public void onDisplayReady(AdDisplay adDisplay) {
            Intrinsics.checkNotNullParameter(adDisplay, "adDisplay");
            final AdViewFactory creator = this.creator;
            // The listener is read when the callback fires, not captured now. A cancel before the
            // view finishes loading therefore suppresses both onLoaded and onFailed.
            webView = creator != null
                    ? creator.createView(
                    adDisplay,
                    new LoadCallback() {
                        @Override
                        public void onFailed() {
                            final LoadCallback listener = getListener(AdSession.this);
                            if (listener != null) {
                                listener.onFailed();
                            }

                            release(AdSession.this);
                        }

                        @Override
                        public void onLoaded(AdView adView) {
                            Intrinsics.checkNotNullParameter(adView, "loadResult");
                            final LoadCallback listener = getListener(AdSession.this);
                            if (listener != null) {
                                listener.onLoaded(adView);
                            }

                            release(AdSession.this);
                        }
                    })
                    : null;
        }

        /// stops the WebView when present and clears the session.
        public final void cancel() {
            // stopLoading runs before clear(), which drops the only reference to the view.
            final WebView webView = this.webView;
            if (webView != null) {
                webView.stopLoading();
            }
            clear();
        }
        private void clear() {
            listener = null;
            webView = null;
            creator = null;
        }
    }



}
