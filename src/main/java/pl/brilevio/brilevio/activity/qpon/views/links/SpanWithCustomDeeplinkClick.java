/*
 * A link span whose click first tries to turn its URL into an app intent through DeepLinkParser.
 * If that gives an intent, it is started from the clicked view's context; otherwise the normal
 * URLSpan handling opens the URL.
 */
package pl.brilevio.brilevio.activity.qpon.views.links;

import app.links.DeeplinkClickListener;
import app.deeplink.DeepLinkParser;

import android.content.Context;
import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;

public class SpanWithCustomDeeplinkClick extends URLSpan {

    public SpanWithCustomDeeplinkClick(String url) {
        super(url);
    }

    public void setClickListener(DeeplinkClickListener linkClickListener) {
    }

    private void openIntentOrUrl(View view, Intent intent) {
        if (intent != null) {
            final Context ctx = view.getContext();
            ctx.startActivity(intent);

        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClick(View view) {
        final Context ctx = view.getContext();
        final String url = getURL();
        final Intent intent = DeepLinkParser.resolveDeepLink(ctx, url);
        openIntentOrUrl(view, intent);
    }
}
