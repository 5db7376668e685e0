package app.links;

import android.text.style.URLSpan;

/// Creates deeplink spans for URLs; the listener given to the constructor is passed to each span.
public final class DeeplinkUrlSpanFactory implements UrlSpanFactory {
    private final DeeplinkClickListener listener;

    @Override
    public final URLSpan createSpan(String url) {
        return UrlSpanLinkifier.createDeeplinkSpan(
                listener,
                url
        );
    }

    /**
     * Keeps this listener so that it reaches the spans that createSpan builds.
     */
    public DeeplinkUrlSpanFactory(DeeplinkClickListener listener) {
        this.listener = listener;
    }
}
