package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.event2.FolderShareEvent;
import app.deeplink.DeepLinkUrlBuilder;
import events.EventBus;
import items.CategoryRequest;
import items.FullItem;

/**
 * Shares text and links through other apps: Twitter and Facebook through their web share pages
 * (which hand over to their apps when installed), anything else through the system chooser.
 * Folders and offers are shared as their name and deep link.
 */
public final class ShareHelper {
    private static final String TWITTER_SHARE = "https://twitter.com/intent/tweet";
    private static final String FACEBOOK_SHARE = "https://www.facebook.com/sharer/sharer.php";

    private ShareHelper() {
    }

    public static void shareTwitter(Context context, String message) {
        Uri uri = Uri.parse(TWITTER_SHARE).buildUpon().appendQueryParameter("text", message).build();
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Facebook shares the link; the text goes along as the quote. */
    public static void shareFacebook(Context context, String text, String url) {
        Uri uri = Uri.parse(FACEBOOK_SHARE).buildUpon()
                .appendQueryParameter("u", url)
                .appendQueryParameter("quote", text)
                .build();
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void shareOther(Context context, String title, String message) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, message);
        start(context, Intent.createChooser(send, title));
    }

    /** Shares the folder's name and link, and reports the share on the analytics bus. */
    public static void shareFolder(Context context, EventBus eventBus, CategoryRequest folder) {
        String url = new DeepLinkUrlBuilder().buildPromotionUrl(context, folder.getId());
        shareOther(context, folder.getName(), folder.getName() + " " + url);
        if (eventBus != null) {
            eventBus.post(new FolderShareEvent(folder.getId(), folder.getName()));
        }
    }

    /** Shares the offer's title and link. */
    public static void shareQpon(Context context, EventBus eventBus, FullItem offer) {
        // The offer's path is the one QponActivity parses (buildQponUrl's is the brand's, as BrandFragment shares it).
        String url = new DeepLinkUrlBuilder().buildNewspaperUrl(context, offer.getId());
        shareOther(context, offer.getTitle(), offer.getTitle() + " " + url);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device can share this.
        }
    }
}
