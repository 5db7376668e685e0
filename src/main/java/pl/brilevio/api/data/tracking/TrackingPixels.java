/*
 * Holds two string lists read from the JSON keys onEnter and onFullRead; a list stays null when
 * its key is absent or not an array.
 */
package pl.brilevio.api.data.tracking;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class TrackingPixels {

    @JsonField(name = "onEnter")
    private List<String> onEnter;

    /**
     * The field name differs from its JSON key "onFullRead".
     */
    @JsonField(name = "onFullRead")
    private List<String> onReadFull;


    public List<String> getOnEnter() {
        return onEnter;
    }

    public List<String> getOnReadFull() {
        return onReadFull;
    }

    public void setOnEnter(List<String> onEnter) {
        this.onEnter = onEnter;
    }

    public void setOnReadFull(List<String> onReadFull) {
        this.onReadFull = onReadFull;
    }
}
