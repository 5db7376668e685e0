/*
 * A no-op AdListener that clearReferences installs so that later ad events are dropped.
 */
package ads.banner;

import com.google.android.gms.ads.AdListener;

public final class EmptyBannerAdListener extends AdListener {
    EmptyBannerAdListener() {
    }
}
