/*
 * Holds the use settings attached to a Qpon. They are read from JSON through field annotations and
 * passed between Android components as a Parcelable. The getters return the fields as stored,
 * except the two button label getters, which fall back to fixed labels when the stored text is
 * null or empty. The Parcel constructor and writeToParcel must keep the same field order, since
 * the Parcel holds values only.
 */
package pl.brilevio.api.data.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class UseType implements Parcelable {

    /**
     * Fallback labels returned by the button text getters; they are never stored in the fields, so
     * the fields keep whatever value was parsed or set.
     */
    private static final String DEAFULT_BUTTON_URL_TEXT = "PRZEJDŹ DO WWW";
    private static final String DEFAULT_BUTTON_CODE_TEXT = "ODBIERZ KUPON";

    /**
     * Primitive int, so it reads as 0 when never set, with no way to tell that apart from an
     * explicit 0.
     */
    @JsonField(name = "type")
    @SerializedName("type")
    private int type;

    @JsonField(name = "needLoggedIn")
    @SerializedName("needLoggedIn")
    private int needLoggedIn;

    /**
     * Boxed so that a missing value stays null instead of becoming 0.
     */
    @JsonField(name = "availableCount")
    @SerializedName("availableCount")
    private Integer availableCount;

    @JsonField(name = "limitPerUser")
    @SerializedName("limitPerUser")
    private Integer limitPerUser;

    @JsonField(name = "instructions")
    @SerializedName("instructions")
    private String instructions;

    @JsonField(name = "code")
    @SerializedName("code")
    private String code;

    @JsonField(name = "url")
    @SerializedName("url")
    private String url;

    @JsonField(name = "prizeActionId")
    @SerializedName("prizeActionId")
    private Integer prizeActionId;

    @JsonField(name = "buttonCodeText")
    @SerializedName("buttonCodeText")
    private String buttonCodeText;

    @JsonField(name = "buttonUrlText")
    @SerializedName("buttonUrlText")
    private String buttonUrlText;

    /**
     * No-argument constructor used by the JSON mapper before it fills the fields through the
     * setters.
     */
    public UseType() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them; readValue restores the boxed
     * Integers, including null.
     */
    protected UseType(Parcel in) {
        type = in.readInt();
        needLoggedIn = in.readInt();
        availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        limitPerUser = (Integer) in.readValue(Integer.class.getClassLoader());
        instructions = in.readString();
        code = in.readString();
        url = in.readString();
        prizeActionId = (Integer) in.readValue(Integer.class.getClassLoader());
        buttonCodeText = in.readString();
        buttonUrlText = in.readString();
    }

    /**
     * Parcelable contract object that Android uses to rebuild a UseType from a Parcel or to
     * allocate UseType arrays.
     */
    public static final Creator<UseType> CREATOR = new Creator<UseType>() {
        @Override
        public UseType createFromParcel(Parcel in) {
            return new UseType(in);
        }

        @Override
        public UseType[] newArray(int size) {
            return new UseType[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors or other special objects are included.
        return 0;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public String getButtonCodeText() {
        // TextUtils.isEmpty is true for both null and "", so an absent label and a blank one both
        // yield the default; a label of one space counts as non-empty and is returned as it is.
        if (TextUtils.isEmpty(buttonCodeText)) {
            return DEFAULT_BUTTON_CODE_TEXT;
        }
        return buttonCodeText;
    }

    public String getButtonUrlText() {
        // Same rule as getButtonCodeText, but with the URL-button fallback label.
        if (TextUtils.isEmpty(buttonUrlText)) {
            return DEAFULT_BUTTON_URL_TEXT;
        }
        return buttonUrlText;
    }

    public String getCode() {
        return code;
    }

    public String getInstructions() {
        return instructions;
    }

    public Integer getLimitPerUser() {
        return limitPerUser;
    }

    public int getNeedLoggedIn() {
        return needLoggedIn;
    }

    public Integer getPrizeActionId() {
        return prizeActionId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setButtonCodeText(String buttonCodeText) {
        this.buttonCodeText = buttonCodeText;
    }

    public void setButtonUrlText(String buttonUrlText) {
        this.buttonUrlText = buttonUrlText;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setLimitPerUser(Integer limitPerUser) {
        this.limitPerUser = limitPerUser;
    }

    public void setNeedLoggedIn(int needLoggedIn) {
        this.needLoggedIn = needLoggedIn;
    }

    public void setPrizeActionId(Integer prizeActionId) {
        this.prizeActionId = prizeActionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes the raw label fields, not the getters, so a null label stays null across a Parcel and
     * the default is applied again when it is read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(needLoggedIn);
        // writeValue keeps null apart from 0 for the nullable counts and ids.
        dest.writeValue(availableCount);
        dest.writeValue(limitPerUser);
        dest.writeString(instructions);
        dest.writeString(code);
        dest.writeString(url);
        dest.writeValue(prizeActionId);
        dest.writeString(buttonCodeText);
        dest.writeString(buttonUrlText);
    }
}
