/*
 * Turns the data Uri of an Intent into a DeepLink holding an issue id, the Uri and a zero-based
 * page. A newspaper id found by FolderDeepLinks is used first and opens at page 0. Otherwise the
 * path must start with the deeplink_host string, and its segments 1 and 2 give the issue id and
 * the page. resolve returns null when the intent has no data or no id can be read.
 */
package app.viewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import common.LongParser;

import app.deeplink.DeepLinkParser;
import app.deeplink.FolderDeepLinks;
import app.util2.StringUtils;

import pl.brilevio.brilevio.R;

public class DeepLinkResolver {
    private Long parseFirstId(Context context, Uri uri) {
        return parseIdFromPath(uri, context.getString(R.string.deeplink_host), 1);
    }

    private Long parseSecondId(Context context, Uri uri) {
        return parseIdFromPath(uri, context.getString(R.string.deeplink_host), 2);
    }

    /**
     * Returns null unless DeepLinkParser accepts the Uri and its path starts with the given
     * prefix. Only then is the segment at index handed to LongParser.
     */
    private Long parseIdFromPath(Uri uri, String path, int index) {
        if (DeepLinkParser.hasUri(uri)) {
            String deepLinkPath = uri.getPath();
            if (StringUtils.isNotEmpty(deepLinkPath) && deepLinkPath.startsWith(path)) {
                return LongParser.parseLong(DeepLinkParser.getPathSegment(uri, index));
            }
        }
        return null;
    }

    private DeepLink resolveFromUri(Context context, Uri uri) {
        Long newspaperId = FolderDeepLinks.getNewspaperId(uri);
        return newspaperId != null ? new DeepLink(newspaperId, uri, 0L) : resolveFromPath(context, uri);
    }

    private DeepLink resolveFromPath(Context context, Uri uri) {
        // The second segment is read only when a first id exists, so a link with a page but no id
        // resolves to null.
        Long parseFirstId = parseFirstId(context, uri);
        if (parseFirstId != null) {
            // The page segment is optional. For example, a segment of 5 gives index 4, and a
            // missing or unparsable segment gives index 0.
            Long parseSecondId = parseSecondId(context, uri);
            // The page in the link counts from 1.
            return new DeepLink(parseFirstId, uri, parseSecondId != null ? parseSecondId - 1 : 0);
        }
        return null;
    }

    public DeepLink resolve(Context context, Intent intent) {
        Uri deepLinkUri = intent.getData();
        if (deepLinkUri != null) {
            return resolveFromUri(context, deepLinkUri);
        }
        return null;
    }
}
