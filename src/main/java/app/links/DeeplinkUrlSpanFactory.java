package app.links;

import android.text.style.URLSpan;

/// Creates deeplink spans for URLs; the listener given to the constructor is not used.
public final class DeeplinkUrlSpanFactory implements UrlSpanFactory {
    @Override
    public final URLSpan createSpan(String url) {
        return UrlSpanLinkifier.createDeeplinkSpan(
                null,
                url
        );
    }

    /**
     * Keeps no field, so this listener never reaches the spans that createSpan builds.
     */
    public DeeplinkUrlSpanFactory(DeeplinkClickListener listener) {
    }
}
