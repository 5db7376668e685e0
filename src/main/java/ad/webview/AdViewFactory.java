/*
 * Defines how an ad's display data and a load callback become a WebView.
 */
package ad.webview;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.ads.LoadCallback;

import pl.brilevio.adserver.adservercommunication.communication.data.AdDisplay;

public interface AdViewFactory {
    WebView createView(@NonNull AdDisplay adDisplay, @NonNull LoadCallback loadListener);
}
