package app.links;

/**
 * Listener handed to deep-link URL spans (SpanWithCustomDeeplinkClick.setClickListener); the spans
 * open the link themselves and call no member of it, so it declares none.
 */
public interface DeeplinkClickListener {
}
