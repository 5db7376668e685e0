package pl.brilevio.api.data.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import pl.brilevio.api.data.Image;

/**
 * Brand as the API lists it (brands/promoted, brands/{ids}, brand/{id}/similar, onboarding
 * categories, prizes). notify is the user's local choice to follow the brand and is not part of
 * the JSON. Colours are a map of colour role to hex string; "background" is the one read here.
 */
@JsonObject
public class Brand implements Parcelable {

    public static final String BACKGROUND_COLOUR = "background";

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @JsonField(name = "id")
    @SerializedName("id")
    long id;

    @JsonField(name = "name")
    @SerializedName("name")
    String name;

    @JsonField(name = "logo")
    @SerializedName("logo")
    Image logo;

    @JsonField(name = "image")
    @SerializedName("image")
    Image image;

    @JsonField(name = "colours")
    @SerializedName("colours")
    Map<String, String> colours;

    boolean notify;

    public Brand() {
    }

    /**
     * Reads id, name, logo, image, colours, notify: the order writeToParcel writes them.
     */
    protected Brand(Parcel in) {
        id = in.readLong();
        name = in.readString();
        logo = in.readParcelable(Image.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());
        if (in.readInt() == 1) {
            colours = new HashMap<>();
            in.readMap(colours, String.class.getClassLoader());
        }
        notify = in.readInt() == 1;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getLogo() {
        return logo;
    }

    public Image getImage() {
        return image;
    }

    public Map<String, String> getColours() {
        return colours;
    }

    /**
     * The background colour as sent, e.g. "#ff0000", or null when the brand has none.
     */
    public String getBackgroundColorHex() {
        return colours != null ? colours.get(BACKGROUND_COLOUR) : null;
    }

    /**
     * The background colour as a colour int; white when missing or not a colour.
     */
    public int getBackgroundColor() {
        String hex = getBackgroundColorHex();
        if (hex != null) {
            try {
                return Color.parseColor(hex);
            } catch (IllegalArgumentException ignored) {
                // falls through to the default
            }
        }
        return Color.WHITE;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(Image logo) {
        this.logo = logo;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setColours(Map<String, String> colours) {
        this.colours = colours;
    }

    /**
     * Brands are the same brand when their ids match, so lists of them can be merged without
     * duplicates.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Brand && ((Brand) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(logo, flags);
        dest.writeParcelable(image, flags);
        dest.writeInt(colours != null ? 1 : 0);
        if (colours != null) {
            dest.writeMap(colours);
        }
        dest.writeInt(notify ? 1 : 0);
    }
}
