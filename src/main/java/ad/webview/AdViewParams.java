/*
 * Holds a long screen value, an ad display type and a raw resource-parameter map as an immutable
 * value with field-wise equality, hashing and string form.
 */
package ad.webview;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.util.Map;

import pl.brilevio.adserver.adservercommunication.communication.data.params.AdDisplayType;

public final class AdViewParams {
    private final long screen;
    @NonNull private final AdDisplayType adType;
    private final Map resourceParams;


    public AdViewParams(long screen, @NonNull AdDisplayType adType, Map resourceParams) {
        // Only adType is checked for null here; resourceParams may be null, and equals and
        // hashCode both handle a null map.
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.screen = screen;
        this.adType = adType;
        this.resourceParams = resourceParams;
    }

    public AdDisplayType getAdType() {
        return adType;
    }

    public Map getResourceParams() {
        return resourceParams;
    }

    public long getScreen() {
        return screen;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }

        if (obj instanceof AdViewParams) {
            AdViewParams params = (AdViewParams) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so
            // a null map matches only another null map.
            return this.screen == params.screen && Intrinsics.areEqual(this.adType, params.adType) && Intrinsics.areEqual(this.resourceParams, params.resourceParams);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long value = screen;
        // Folds the 64-bit screen into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does; for example, screen 1L<<32 gives 1.
        int result = (int) (value ^ (value >>> 32));
        result = 31 * result + (adType != null ? adType.hashCode() : 0);
        result = 31 * result + (resourceParams != null ? resourceParams.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdViewParams(screen=" + screen + ", adType=" + adType + ", resourceParams=" + resourceParams + ')';
    }
}
