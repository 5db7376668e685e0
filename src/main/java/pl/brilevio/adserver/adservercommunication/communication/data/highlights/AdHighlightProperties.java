/*
 * Abstract Parcelable base for highlight properties. Its companion maps the highlight's integer
 * type to the class its properties are deserialized into, and only type 9 is mapped.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.highlights;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcelable;

public abstract class AdHighlightProperties implements Parcelable {
    public static final Companion Companion = new Companion(null);
    private static final int GRAPHICAL_FORMAT_TYPE = 9;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, 9 returns GraphicalFormatProperties, while 8 or any other value returns
         * null.
         */
        public final Class<GraphicalFormatProperties> getSupportedPropertiesClazz(int i) {
            if (i != 9) {
                return null;
            }
            return GraphicalFormatProperties.class;
        }
    }

    private AdHighlightProperties() {
    }

    public /* synthetic */ AdHighlightProperties(DefaultConstructorMarker marker) {
        this();
    }
}
