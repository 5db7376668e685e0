/*
 * Holds the default slider items and the ids of the top brands. Both lists start empty rather than
 * null, and an empty topBrands list is replaced by a fixed set of ids the first time it is read.
 */
package pl.brilevio.api.data.settings;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.context.SliderItem;

@JsonObject
public class Defaults
{
    @JsonField(name = "slider")
    @SerializedName("slider")
    protected List<SliderItem> slider = new ArrayList<>();

    @JsonField(name = "topBrands")
    @SerializedName("topBrands")
    protected List<Long> topBrands = new ArrayList<>();

    public Defaults() {
    }

    public List<SliderItem> getSlider() {
        return slider;
    }

    public List<Long> getTopBrands() {
        // Fills the list in place, so the same list object a caller passed to setTopBrands gains
        // these ten ids; topBrands must be non-null here, since isEmpty is called on it.
        if(topBrands.isEmpty())
        {
            topBrands.add(23L);
            topBrands.add(189L);
            topBrands.add(188L);
            topBrands.add(532L);
            topBrands.add(50L);
            topBrands.add(6L);
            topBrands.add(250L);
            topBrands.add(2962L);
            topBrands.add(7242L);
            topBrands.add(4472L);
        }
        return topBrands;
    }

    public void setSlider(List<SliderItem> slider) {
        this.slider = slider;
    }

    public void setTopBrands(List<Long> topBrands) {
        this.topBrands = topBrands;
    }
}
