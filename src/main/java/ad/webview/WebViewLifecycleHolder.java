/*
 * Wraps a WebView as an AdView and forwards pause and resume to the WebView after the base class
 * handles them, so the WebView's own pause and resume run with the AdView's.
 */
package ad.webview;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.ads.AdView;

public final class WebViewLifecycleHolder extends AdView {
    public WebViewLifecycleHolder(@NonNull WebView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onPause() {
        super.onPause();
        ((WebView) getView()).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((WebView) getView()).onResume();
    }
}
