package pl.brilevio.adserver.adservercommunication.communication.data;

import F6.ConstructorMarker;

import android.os.Parcelable;

public abstract class AdSearchSuggestionProperties implements Parcelable {
    public static final Companion Companion = new Companion(null);
    private static final int SEARCH_BANNER = 8;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Only type 8 maps to a class, SearchBannerProperties. Any other code returns null, and
         * the deserializer then skips the suggestion.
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

    public /* synthetic */ AdSearchSuggestionProperties(ConstructorMarker marker) {
        this();
    }
}
