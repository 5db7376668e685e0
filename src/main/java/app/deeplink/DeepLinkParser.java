/*
 * Turns a link into a resolvable Intent and reads ids, tab types and search text from deep link
 * Uris. Each parse method checks the Uri's path against a string resource, either as a prefix or
 * as an exact match, and reads the value from the second path segment. A null Uri or a
 * non-matching path gives -1, null or the caller's default.
 */
package app.deeplink;

import pl.brilevio.brilevio.R;
import logging.AppLogger;
import app.util.NumberParser;
import util.ListUtils;
import app.util2.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class DeepLinkParser {
  /**
   * Return an Intent that can handle the URL, trying the deep link action, then the WWW action,
   * then ACTION_VIEW; null if none of them resolves.
   */
  public static Intent resolveDeepLink(Context context, String url) {
    try {
      // Each fallback action is tried only when the previous intent has no activity to resolve it;
      // any exception on the way lands in the catch and gives null.
      Intent deepLinkIntent = new Intent("pl.brilevio.DEEP_LINK", Uri.parse(url));
      if (!canResolve(context, deepLinkIntent)) { // Prefer deep link
        deepLinkIntent = new Intent("pl.brilevio.WWW", Uri.parse(url));
      }
      if (!canResolve(context, deepLinkIntent)) {
        deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      }
      // ACTION_VIEW may also have no handler, so resolution is checked once more before returning.
      if (canResolve(context, deepLinkIntent)) {
        return deepLinkIntent;
      }
    } catch (Exception e) {
      AppLogger.logException(e);
    }
    return null;
  }

  private static boolean canResolve(Context context, Intent deepLinkIntent) {
    return deepLinkIntent.resolveActivity(context.getPackageManager()) != null;
  }

  public static boolean hasUri(Uri uri) {
    return uri != null;
  }

  /**
   * Returns the segment at index, or null when the Uri has no segments or index is past the end;
   * index 1 is the second segment, e.g. segments [a, 42] give 42. The uri must be non-null, which
   * callers ensure through hasUri.
   */
  public static String getPathSegment(Uri uri, int index) {
    List<String> pathSegments = uri.getPathSegments();
    if (ListUtils.isNotEmpty(pathSegments)) {
      if (pathSegments.size() > index) {
        return pathSegments.get(index);
      }
    }
    return null;
  }

  public long parseQponId(Context context, Uri data) {
    if (hasUri(data)) {
      String qponId = context.getString(R.string.deep_link_parser_qpon_id);
      String path = data.getPath();
      // The prefix test uses the raw path, but the id is always taken from the second segment,
      // whatever the prefix length.
      if (StringUtils.isNotEmpty(path) && path.startsWith(qponId)) {
        String idSegment = getPathSegment(data, 1);
        // UNKNOWN_QPON is -1, the same value returned when the path does not match.
        return NumberParser.parseLongOr(idSegment, UNKNOWN_QPON);
      }
    }
    return -1;
  }

  public int parseIntId(Context context, Uri data) {
    if (hasUri(data)) {
      String qponId = context.getString(R.string.deep_link_parser_qpon_id_2);
      String path = data.getPath();
      if (StringUtils.isNotEmpty(path) && path.startsWith(qponId)) {
        String idSegment = getPathSegment(data, 1);
        // Same pattern as parseQponId, but parsed as an int with a -1 default.
        return NumberParser.parseIntOr(idSegment, -1);
      }
    }
    return -1;
  }

  public long parseFolderId(Context context, Uri data) {
    if (hasUri(data)) {
      String qponId = context.getString(R.string.deep_link_parser_qpon_id_3);
      String path = data.getPath();
      if (StringUtils.isNotEmpty(path) && path.startsWith(qponId)) {
        String idSegment = getPathSegment(data, 1);
        return NumberParser.parseLongOr(idSegment, UNKNOWN_QPON);
      }
    }
    return -1;
  }

  public long parsePromotionId(Context context, Uri data) {
    if (hasUri(data)) {
      String qponId = context.getString(R.string.deep_link_parser_qpon_id_4);
      String path = data.getPath();
      if (StringUtils.isNotEmpty(path) && path.startsWith(qponId)) {
        String idSegment = getPathSegment(data, 1);
        return NumberParser.parseLongOr(idSegment, UNKNOWN_QPON);
      }
    }
    return -1;
  }

  /**
   * Paths are compared for exact equality in order, so the first matching resource decides the tab
   * number 1, 2 or 3; anything else, including a null Uri, gives defaultValue.
   */
  public int parseTabType(Context context, Uri data, int defaultValue) {
    if (hasUri(data)) {
      if (matchesPath(context, data, R.string.deep_link_parser_text)) {
        return 1;
      } else if (matchesPath(context, data, R.string.deep_link_parser_text_2)) {
        return 2;
      } else if (matchesPath(context, data, R.string.deep_link_parser_text_3)) {
        return 3;
      }
    }
    return defaultValue;
  }

  private boolean matchesPath(Context context, Uri data, int storeUrlPath) {
    // Calling equals on the resource string means a Uri with a null path simply does not match.
    return context.getString(storeUrlPath).equals(data.getPath());
  }

  public long parseNewspaperId(Context context, Uri data) {
    if (hasUri(data)) {
      String qponId = context.getString(R.string.deep_link_parser_qpon_id_5);
      String path = data.getPath();
      if (StringUtils.isNotEmpty(path) && path.startsWith(qponId)) {
        String idSegment = getPathSegment(data, 1);
        return NumberParser.parseLongOr(idSegment, UNKNOWN_QPON);
      }
    }
    return -1;
  }

  public String parseSearchQuery(Context context, Uri data) {
    if (hasUri(data)) {
      String searchUrl = context.getString(R.string.deep_link_parser_search_url);
      String path = data.getPath();
      if (StringUtils.isNotEmpty(path) && path.startsWith(searchUrl)) {
        // Returns the second segment as decoded by Uri.getPathSegments, or null if the path has
        // only one segment.
        return getPathSegment(data, 1);
      }
    }
    return null;
  }

  public long parseReviewId(Context context, Uri data) {
    if (hasUri(data)) {
      String reviewUrlPath = context.getString(R.string.deep_link_parser_review_url_path);
      String path = data.getPath();
      if (StringUtils.isNotEmpty(path) && path.startsWith(reviewUrlPath)) {
        String idSegment = getPathSegment(data, 1);
        return NumberParser.parseLongOr(idSegment, UNKNOWN_QPON);
      }
    }
    return -1;
  }

  private static final long UNKNOWN_QPON = -1;
}
