/*
 * Builds deep link URLs from a scheme and host held in string resources, then a path resource and
 * a numeric id appended with no separator.
 */
package app.deeplink;

import pl.brilevio.brilevio.R;
import android.content.Context;

public class DeepLinkUrlBuilder {
  private String getSchemeAndHost(Context context) {
    return context.getString(R.string.deep_link_url_builder_text_2) + "://" + context.getString(R.string.deep_link_url_builder_text);
  }

  public String buildQponUrl(Context context, long id) {
    // The qpon, promotion and newspaper paths reuse the resources DeepLinkParser matches as
    // prefixes; the store path has its own resource.
    final String path = context.getString(R.string.deep_link_parser_qpon_id);
    return getSchemeAndHost(context) + path + id;
  }

  public String buildPromotionUrl(Context context, long id) {
    String path = context.getString(R.string.deep_link_parser_qpon_id_4);
    return getSchemeAndHost(context) + path + id;
  }

  public String buildStoreUrl(Context context, long id) {
    String path = context.getString(R.string.deep_link_url_builder_path);
    return getSchemeAndHost(context) + path + id;
  }

  public String buildNewspaperUrl(Context context, long id) {
    String path = context.getString(R.string.deep_link_parser_qpon_id_5);
    return getSchemeAndHost(context) + path + id;
  }
}
