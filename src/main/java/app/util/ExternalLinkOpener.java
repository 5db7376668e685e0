package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pl.brilevio.api.data.Image;

/**
 * Opens web pages outside the app and builds image URLs for a wanted size. An image URL may carry
 * the placeholders {width} and {height}, which are filled in; otherwise the size is added as the
 * query parameters width and height (the image server scales to them).
 */
public final class ExternalLinkOpener {
    private ExternalLinkOpener() {
    }

    public static boolean open(Context context, String url) {
        return open(context, url, null);
    }

    /** The page the link came from, when known, goes along as the referrer. */
    public static boolean open(Context context, String url, String originUrl) {
        if (context == null || !isValidUrl(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (originUrl != null && !originUrl.isEmpty()) {
            intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(originUrl));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** An http(s) URL with a host. */
    public static boolean isValidUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    public static String buildImageUrl(String url, int width, int height) {
        if (url == null) {
            return null;
        }
        if (url.contains("{width}") || url.contains("{height}")) {
            return url.replace("{width}", String.valueOf(width)).replace("{height}", String.valueOf(height));
        }
        if (width <= 0 && height <= 0) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (width > 0) {
            builder.appendQueryParameter("width", String.valueOf(width));
        }
        if (height > 0) {
            builder.appendQueryParameter("height", String.valueOf(height));
        }
        return builder.build().toString();
    }

    /** The image scaled to the height, its width keeping the image's own proportions. */
    public static String buildImageUrl(Image image, int height) {
        if (image == null) {
            return null;
        }
        int width = image.getHeight() > 0 ? Math.round(image.getWidth() * (height / (float) image.getHeight())) : 0;
        return buildImageUrl(image.getUrl(), width, height);
    }

    public static String buildResizedUrl(String url, int width, int height) {
        return buildImageUrl(url, width, height);
    }

    public static String resizedUrl(String url, int width, int height) {
        return buildImageUrl(url, width, height);
    }

    public static String sizedUrl(String url, int width, int height) {
        return buildImageUrl(url, width, height);
    }
}
