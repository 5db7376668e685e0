/*
 * Abstract Parcelable base for search suggestion properties. Its companion maps the suggestion's
 * integer type to the class used to deserialize its properties, and 8 is the only type it maps.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcelable;

public abstract class AdSearchSuggestionProperties implements Parcelable {
    public static final Companion Companion = new Companion(null);
    private static final int SEARCH_BANNER = 8;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, 8 returns SearchBannerProperties, while 0, 7 or 9 return null.
         */
        public final Class<SearchBannerProperties> getSupportedPropertiesClazz(int i) {
            if (i != 8) {
                return null;
            }
            return SearchBannerProperties.class;
        }
    }

    private AdSearchSuggestionProperties() {
    }

    public /* synthetic */ AdSearchSuggestionProperties(DefaultConstructorMarker marker) {
        this();
    }
}
