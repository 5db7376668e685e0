/*
 * Holds one feed prize copied out of a Prize2 catalog object and makes it Parcelable so it can be
 * written to and restored from a Parcel. The constructor maps Prize2 getters onto fields with
 * different names, so read the constructor to learn which source value a field holds.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, with
 * dates carried as epoch milliseconds. getPreferredImage chooses between the two image fields
 * built from Prize2 data.
 */
package pl.brilevio.brilevio.model.data.feed.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import app.catalog.Prize2;

import pl.brilevio.brilevio.model.data.Image;

public class FeedPrize implements Parcelable {

    private long id;
    private int quantity;
    private String title;
    private Image image;
    private Image thumbnail;
    private Date startDate;
    private Date endDate;
    private String description;
    private String code;
    private String label;
    private String url;
    private long expiry;
    private String note;
    private Image mainImage;

    /**
     * Each field takes the Prize2 getter on its line even where the names differ: quantity comes
     * from getType, description from getUrl, code from getText, expiry from getCount and note from
     * getCode. mainImage passes getInstructions and getButtonCode to Image.fromUrlWithColor.
     */
    public FeedPrize(Prize2 prize) {
        id = prize.getId();
        quantity = prize.getType();
        title = prize.getName();
        image = Image.fromUrl(prize.getSubtitle());
        thumbnail = Image.fromUrl(prize.getImage());
        startDate = prize.getStartDate();
        endDate = prize.getEndDate();
        description = prize.getUrl();
        code = prize.getText();
        label = prize.getButtonText();
        url = prize.getButtonUrl();
        expiry = prize.getCount();
        mainImage = Image.fromUrlWithColor(prize.getInstructions(), prize.getButtonCode());
        note = prize.getCode();
    }

    /**
     * Falls back to the thumbnail only when mainImage is null, so the result is still null if both
     * are null.
     */
    public Image getPreferredImage() {
        if (getMainImage() != null) {
            return getMainImage();
        } else {
            return getThumbnail();
        }
    }

    public Image getMainImage() {
        return mainImage;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getDescription() {
        return description;
    }

    public Date getStartDate() {
        return startDate;
    }

    protected FeedPrize(Parcel in) {
        id = in.readLong();
        quantity = in.readInt();
        title = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        thumbnail = in.readParcelable(Image.class.getClassLoader());
        // mainImage is read right after the thumbnail because that is where writeToParcel puts it,
        // not where it sits among the field declarations.
        mainImage = in.readParcelable(Image.class.getClassLoader());
        // -1 marks a missing date
        long start = in.readLong();
        startDate = start == -1 ? null : new Date(start);
        long end = in.readLong();
        endDate = end == -1 ? null : new Date(end);
        description = in.readString();

        code = in.readString();
        label = in.readString();
        url = in.readString();
        expiry = in.readLong();
        note = in.readString();
    }

    public long getId() {
        return id;
    }

    public static final Creator<FeedPrize> CREATOR = new Creator<FeedPrize>() {
        @Override
        public FeedPrize createFromParcel(Parcel in) {
            return new FeedPrize(in);
        }

        @Override
        public FeedPrize[] newArray(int size) {
            return new FeedPrize[size];
        }
    };

    public Image getImage() {
        return image;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(quantity);
        dest.writeString(title);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(mainImage, flags);
        // A null date is written as -1, which the Parcel constructor turns back into null; any
        // other date is written as its getTime() milliseconds.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeString(description);

        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(url);
        dest.writeLong(expiry);
        dest.writeString(note);
    }
}
