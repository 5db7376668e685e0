/*
 * Routes a link string to the handler for its kind. App links go through DeepLinkParser to an
 * in-app Intent, mailto and tel links start system activities, and web links go to
 * ExternalLinkOpener, with a toast when that fails. Helpers also open the store listing and dial a
 * number. An empty or null url does nothing, and a missing handler activity is logged rather than
 * thrown.
 */
package app.deeplink;

import pl.brilevio.brilevio.R;
import app.util.ExternalLinkOpener;
import logging.ErrorLogger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

public abstract class DeepLinkOpener {

    /**
     * App links are checked first because the http app hosts would otherwise also pass isWebLink.
     * The phone check is a separate if after the chain, so it is tested for every non-empty url.
     */
    public static void openLink(Context context, String url, String fallbackUrl) {
    if (!TextUtils.isEmpty(url)) {
      if (isAppLink(url)) {
        DeepLinkOpener.openDeepLink(context, url);
      } else if (isMailLink(url)) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
          ErrorLogger.logError("No activity to handle mail link: " + url);
        }
      } else if (isWebLink(url)) {
        openInBrowser(context, url, fallbackUrl);
      } if (isPhoneLink(url)) {
        // Every "tel:" occurrence is removed here and dialPhone adds the prefix back, so dialPhone
        // takes a bare number.
        dialPhone(context, url.replace("tel:", ""));
      }
    }
  }

  private static boolean isAppLink(String url) {
    return url.startsWith("couponhub://") || url.startsWith("http://coupon.app.couponhub.example")
            || url.startsWith("http://folder.app.couponhub.example") || url.startsWith("http://newspaper.app.couponhub.example");
  }

  private static boolean isMailLink(String url) {
    return MailTo.isMailTo(url);
  }

  private static boolean isPhoneLink(String url) {
    return url.startsWith(CATEGORY_TEL);
  }

  public static void dialPhone(Context context, String phoneNumber) {
    try {
      context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(CATEGORY_TEL + phoneNumber)));
    } catch (ActivityNotFoundException e) {
      ErrorLogger.logError("No activity to handle phone link: " + phoneNumber);
    }
  }

  private static boolean isWebLink(String url) {
    // URLUtil.isNetworkUrl accepts http and https; a scheme-less "www" prefix is also treated as
    // web.
    return (URLUtil.isNetworkUrl(url) || url.startsWith("www"));
  }

  public static void openStore(Context context) {
    try {
      // If no app handles the market scheme, the Play Store web page opens in the browser instead,
      // with no origin URL.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=YOUR_APP_ID")));
    } catch (ActivityNotFoundException e) {
      DeepLinkOpener.openInBrowser(context, "https://play.google.com/store/apps/details?id=YOUR_APP_ID", null);
    }
  }

  private static void openInBrowser(Context context, String url, String originUrl) {
    boolean startBrowserSuccess = ExternalLinkOpener.open(context, url, originUrl);
    if (!startBrowserSuccess) {
      Toast.makeText(context, context.getString(R.string.deep_link_opener_text), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Open application or WEB link
   */
  private static void openDeepLink(Context context, String url) {
    Intent intent = DeepLinkParser.resolveDeepLink(context, url);
    if (intent != null) {
      context.startActivity(intent);
    } else {
      ErrorLogger.logError("Can't parse deep link: " + url);
    }
  }

  /**
   * Shared by phone-link detection and by dialPhone when it rebuilds the dial Uri.
   */
  private static final String CATEGORY_TEL = "tel:";
}
