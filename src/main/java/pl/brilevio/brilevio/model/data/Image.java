/*
 * Parcelable image description holding pixel size, a base URL, the full URL, an optional
 * placeholder string and an int color. An API image gives its size and the same URL for base and
 * full. A URL string is split at the first "?", and its "w", "h" and "ph" query parameters are
 * parsed. A value of -1 marks an unknown width, height or color. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package pl.brilevio.brilevio.model.data;

import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Image implements Parcelable {


    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
    private final int width;
    private final int height;
    private final String placeholderColor;
    private final String baseUrl;
    private final String fullUrl;
    private final int color;

    public static Image fromUrl(String url) {
        return fromUrlWithColor(url, null);
    }

    /**
     * Returns null for a null or empty URL. A non-null color goes through Color.parseColor, so a
     * malformed color string throws.
     */
    public static Image fromUrlWithColor(String url, String color) {
        if (url != null && !url.isEmpty()) {
            return new Image(url, color);
        }
        return null;
    }

    public Image(pl.brilevio.api.data.Image image) {
        // A color of -1 means no color was given.
        this(image, -1);
    }

    public Image(pl.brilevio.api.data.Image image, int color) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.placeholderColor = null;
        this.baseUrl = image.getUrl();
        fullUrl = image.getUrl();
        this.color = color;
    }

    /**
     * For example, "a.jpg?w=400&h=300&ph=abc" gives baseUrl "a.jpg", width 400, height 300 and
     * placeholderColor "abc". A non-numeric w or h throws NumberFormatException.
     */
    private Image(String url, String color) {
        fullUrl = url;
        if (color != null) {
            this.color = Color.parseColor(color);
        } else {
            this.color = -1;
        }

        // The limit of 2 keeps any later "?" inside the query part.
        String[] split = url.split("\\?", 2);
        if (split.length < 1) {
            throw new ExceptionInInitializerError("Something not ok with url");
        }
        this.baseUrl = split[0];

        // With no query part, the size and placeholder are unknown.
        if (split.length == 1) {
            this.width = -1;
            this.height = -1;
            this.placeholderColor = null;
        } else {
            Uri uri = Uri.parse(url);

            String w = uri.getQueryParameter("w");
            if (TextUtils.isEmpty(w)) {
                this.width = -1;
            } else {
                this.width = Integer.parseInt(w);
            }
            String h = uri.getQueryParameter("h");
            if (TextUtils.isEmpty(h)) {
                this.height = -1;
            } else {
                this.height = Integer.parseInt(h);
            }
            this.placeholderColor = uri.getQueryParameter("ph");
        }
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Float division of width by height, so 400 by 300 gives about 1.333.
     */
    public float getAspectRatio() {
        return (float) width / height;
    }

    public String getUrl() {
        return baseUrl;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.placeholderColor);
        dest.writeString(this.baseUrl);
        dest.writeString(this.fullUrl);
        // The color is written as a boxed Integer with writeValue and read back with readValue in
        // the Parcel constructor.
        dest.writeValue(color);
    }

    protected Image(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.placeholderColor = in.readString();
        this.baseUrl = in.readString();
        this.fullUrl = in.readString();
        this.color = (int) in.readValue(Integer.class.getClassLoader());
    }
}
