package app.links;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import pl.brilevio.brilevio.activity.qpon.views.links.SpanWithCustomDeeplinkClick;

/**
 * Replaces existing URLs in a {@link TextView} with configurable spans.
 */
public class UrlSpanLinkifier {

    /// Replaces every URLSpan in view.getText() with the span created by the factory,
    /// keeping the original span positions. If the text is not Spannable,
    /// then nothing will happen.
    private void replaceUrlSpans(TextView view, UrlSpanFactory factory) {
        CharSequence text   = view.getText();
        if (!(text instanceof Spannable))
            return;
        Spannable s         = (Spannable) text;

        // Spans are read from the original text and copied into a builder that gets the
        // replacements.
        URLSpan[] spans     = s.getSpans(0, text.length(), URLSpan.class);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        for (URLSpan span: spans) {
            URLSpan newSpan = factory.createSpan(span.getURL());
            ssb.removeSpan(span);
            // Start and end come from s, not ssb, because after removeSpan ssb no longer reports
            // positions for that span.
            ssb.setSpan(newSpan, s.getSpanStart(span),s.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text is replaced even when it held no URL spans.
        view.setText(ssb);
    }

    /// Replaces the URL spans of the view's text with deeplink spans without a click listener.
    public void linkifyViewDefault(TextView view) {
        // A null listener gives spans with no click listener set.
        linkify(view, null);
    }

    /// Replaces the URL spans of the view's text with spans created by a
    /// DeeplinkUrlSpanFactory for the given click listener.
    public void linkify(TextView view, DeeplinkClickListener clickListener) {
        replaceUrlSpans(view, new DeeplinkUrlSpanFactory(clickListener));
    }

    /// Constructs a SpanWithCustomDeeplinkClick that should handle the given url and
    /// the given click listener.
    public static SpanWithCustomDeeplinkClick createDeeplinkSpan(DeeplinkClickListener listener, String url) {
        SpanWithCustomDeeplinkClick span = new SpanWithCustomDeeplinkClick(url);
        span.setClickListener(listener);
        return span;
    }
}
