/*
 * Tells which prompt a deep link asks for by comparing its prompt query parameter with like, share
 * or subscribe; a null Uri or a missing parameter gives false.
 */
package app.deeplink;

import android.net.Uri;

public class DeepLinkPromptChecker {
  public boolean isLikePrompt(Uri uri) {
    return DeepLinkParser.hasUri(uri) && "like".equals(uri.getQueryParameter("prompt"));
  }

  public boolean isSharePrompt(Uri uri) {
    return DeepLinkParser.hasUri(uri) && "share".equals(uri.getQueryParameter("prompt"));
  }

  public boolean isSubscribePrompt(Uri uri) {
    return DeepLinkParser.hasUri(uri) && "subscribe".equals(uri.getQueryParameter("prompt"));
  }
}
