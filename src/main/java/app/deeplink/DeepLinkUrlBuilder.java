package app.deeplink;

import android.content.Context;

public class DeepLinkUrlBuilder {
  private String getSchemeAndHost(Context context) {
    return context.getString(2131886747) + "://" + context.getString(2131886437);
  }

  public String buildQponUrl(Context context, long id) {
    final String path = context.getString(2131886261);
    return getSchemeAndHost(context) + path + id;
  }

  public String buildPromotionUrl(Context context, long id) {
    String path = context.getString(2131886267);
    return getSchemeAndHost(context) + path + id;
  }

  public String buildStoreUrl(Context context, long id) {
    String path = context.getString(2131886268);
    return getSchemeAndHost(context) + path + id;
  }

  public String buildNewspaperUrl(Context context, long id) {
    String path = context.getString(2131886280);
    return getSchemeAndHost(context) + path + id;
  }
}
