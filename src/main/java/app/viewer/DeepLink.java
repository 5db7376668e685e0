package app.viewer;

import android.net.Uri;

/** A newspaper deep link resolved by DeepLinkResolver: which newspaper, at which page index. */
public class DeepLink {

    private final long newspaperId;
    private final Uri uri;
    private final long pageId;

    public DeepLink(long newspaperId, Uri uri, long pageId) {
        this.newspaperId = newspaperId;
        this.uri = uri;
        this.pageId = pageId;
    }

    public long getNewspaperId() {
        return newspaperId;
    }

    public Uri getUri() {
        return uri;
    }

    /** Zero-based page index. */
    public long getPageId() {
        return pageId;
    }
}
