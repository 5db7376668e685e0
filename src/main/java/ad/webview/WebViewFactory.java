/*
 * Builds WebViews for ads in one of two banner formats. The constructor maps the display type to a
 * height dimension, and createView checks its arguments before handing off to createLoadedView.
 * That method builds a base view with the background color and full-width, fixed-height layout
 * params, then enables JavaScript. It then attaches a LoadingWebViewClient carrying the load
 * callback, color and command listener, and loads the ad HTML. Each call returns a new WebView,
 * and the factory keeps only what was fixed at construction.
 */
package ad.webview;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.ads.LoadCallback;
import pl.brilevio.brilevio.R;

import kotlin.NoWhenBranchMatchedException;

import pl.brilevio.adserver.adservercommunication.communication.data.AdDisplay;
import pl.brilevio.adserver.adservercommunication.communication.data.params.AdDisplayType;

import webclient.LoadingWebViewClient;

public final class WebViewFactory implements AdViewFactory {
    public static final Companion Companion = new Companion(null);
    @NonNull
    private final Context context;
    private final int backgroundColor;
    /**
     * Dimension resource for the view height, chosen once per factory from the display type.
     */
    private final int heightResId;
    private final LoadingWebViewClient.Listener listener;

    public WebViewFactory(@NonNull Context context, int backgroundColor, LoadingWebViewClient.Listener jsCommandListener, @NonNull AdDisplayType adDisplayType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adDisplayType, "adType");
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.listener = jsCommandListener;
        // Only BANNER_320_50 and BANNER_300_250 are handled; any other type makes the constructor
        // throw NoWhenBranchMatchedException, so no factory exists without a height.
        switch (adDisplayType) {
            case BANNER_320_50:
                heightResId = R.dimen.banner_320x50_height;
                break;
            case BANNER_300_250:
                heightResId = R.dimen.banner_300x250_height;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Suppresses the lint warning raised by turning JavaScript on below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private WebView createLoadedView(Context context, AdDisplay adDisplay, LoadCallback loadListener) {
        final WebView view = createBaseView(context);
        final WebSettings settings = view.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "settings");
        settings.setJavaScriptEnabled(true);
        // The client is set before loading so it gets the callbacks for this page; it receives the
        // caller's load callback, the background color and the command listener.
        view.setWebViewClient(new LoadingWebViewClient(loadListener, backgroundColor, listener));
        // Loads the ad HTML as an in-memory page under a placeholder base URL, encoded as UTF-8,
        // with no history URL.
        view.loadDataWithBaseURL("protocol://ignored", adDisplay.getHtml(), "text/html", "UTF-8", null);
        return view;
    }

    private WebView createBaseView(Context context) {
        final WebView webView = new WebView(context);
        webView.setBackgroundColor(backgroundColor);
        // Width fills the parent, and height is the dimension converted to whole pixels; for
        // example, a 50dp dimension on a 3x density screen gives 150px.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context
                        .getResources()
                        .getDimensionPixelSize(heightResId)
        );
        webView.setLayoutParams(layoutParams);
        return webView;
    }

    @Override
    public WebView createView(@NonNull AdDisplay adDisplay, @NonNull LoadCallback loadListener) {
        Intrinsics.checkNotNullParameter(adDisplay, "adDisplay");
        Intrinsics.checkNotNullParameter(loadListener, "loadListener");
        return createLoadedView(context, adDisplay, loadListener);
    }

    /**
     * Companion has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
