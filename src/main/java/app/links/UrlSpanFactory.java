package app.links;

import android.text.style.URLSpan;

/// Creates the spans that replace URL spans in a text.
public interface UrlSpanFactory {
    /*
     * Creates the span that replaces a URL span for the given url.
     */
    URLSpan createSpan(String url);
}
