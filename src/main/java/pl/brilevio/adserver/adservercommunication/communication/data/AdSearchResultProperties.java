/*
 * Abstract Parcelable base for the properties of an ad product search result. Its companion maps
 * the integer type sent with each result to the concrete subclass that the properties should be
 * deserialized into. Only types 6 and 7 are mapped.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcelable;

public abstract class AdSearchResultProperties implements Parcelable {
    public static final Companion Companion = new Companion(null);
    private static final int ADD_TO_SHOPPING_LIST_TYPE = 6;
    private static final int PRODUCT_INSERT = 7;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns AddToShoppingListProperties for 6, ProductInsertProperties for 7 and null for
         * anything else, which AdProductSearchResultDeserializer treats as an unsupported result.
         */
        public final Class<? extends AdSearchResultProperties> getSupportedPropertiesClazz(int i) {
            if (i != 6) {
                if (i != 7) {
                    return null;
                }
                return ProductInsertProperties.class;
            }
            return AddToShoppingListProperties.class;
        }
    }

    private AdSearchResultProperties() {
    }

    public /* synthetic */ AdSearchResultProperties(DefaultConstructorMarker marker) {
        this();
    }
}
