/*
 * Holds two color strings from JSON and turns them into an Android Drawable. The raw strings are
 * what gets stored, parceled and serialized. They are converted to color ints only on demand, and
 * unreadable values are treated as absent.
 */
package pl.brilevio.api.data.shake;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class Gradient implements Parcelable {
    public static final String TAG = "Gradient";

    public static final Parcelable.Creator<Gradient> CREATOR = new Parcelable.Creator<Gradient>() {
        @Override
        public Gradient createFromParcel(Parcel source) {
            return new Gradient(source);
        }

        @Override
        public Gradient[] newArray(int size) {
            return new Gradient[size];
        }
    };
    @SerializedName("from")
    @JsonField(name = "from")
    private String fromHexColor;

    @SerializedName("to")
    @JsonField(name = "to")
    private String toHexColor;

    public Gradient() {
    }

    /**
     * Reads from, then to, the same order writeToParcel writes them.
     */
    protected Gradient(Parcel in) {
        this.fromHexColor = in.readString();
        this.toHexColor = in.readString();
    }

    /**
     * Returns null for a null string or for text that Color.parseColor rejects with
     * IllegalArgumentException, such as an unknown color name, so callers only need a null check.
     */
    private Integer parseColor(String hexColor) {
        if (hexColor != null) {
            try {
                return Color.parseColor(hexColor);
            } catch (IllegalArgumentException ex) {
                // unparsable color is treated as missing
            }
        }

        return null;
    }

    /**
     * Picks the richest drawable the parsed colors allow. With "#FF0000" and "#0000FF" both valid,
     * it builds a top-to-bottom gradient, red at the top and blue at the bottom. If only one color
     * parses, it returns a solid ColorDrawable of that color. With neither, it returns a
     * transparent ColorDrawable, so the result is never null.
     */
    public Drawable getDrawable() {
        Integer fromColor = getFromColor();
        Integer toColor = getToColor();

        if (fromColor != null && toColor != null) {
            return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{fromColor, toColor});
        }

        if (fromColor != null) {
            return new ColorDrawable(fromColor);
        }

        if (toColor != null) {
            return new ColorDrawable(toColor);
        }

        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Parses the string again on each call; no result is cached.
     */
    public Integer getFromColor() {
        return parseColor(fromHexColor);
    }

    public String getFromHexColor() {
        return fromHexColor;
    }

    public Integer getToColor() {
        return parseColor(toHexColor);
    }

    public String getToHexColor() {
        return toHexColor;
    }

    public void setFromHexColor(String fromHexColor) {
        this.fromHexColor = fromHexColor;
    }

    public void setToHexColor(String toHexColor) {
        this.toHexColor = toHexColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fromHexColor);
        dest.writeString(this.toHexColor);
    }
}
