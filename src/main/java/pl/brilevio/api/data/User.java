/*
 * Holds a user's profile: names, emails, location text, birth date, gender, counters and consent
 * flags. It is mapped to JSON through LoganSquare and Gson annotations that share the same keys.
 * It also passes between Android components as a Parcelable. The boxed fields (facebookToken,
 * googleToken, birthDate, transactionsCount) can hold null. The primitive fields coins,
 * productsToRateCount and gdprConsent fall back to 0 or false. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package pl.brilevio.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class User implements Parcelable {

    @JsonField(name = "email")
    @SerializedName("email")
    private String email;

    @JsonField(name = "firstName")
    @SerializedName("firstName")
    private String firstName;

    @JsonField(name = "lastName")
    @SerializedName("lastName")
    private String lastName;

    @JsonField(name = "latitude")
    @SerializedName("latitude")
    private String latitude;

    @JsonField(name = "longitude")
    @SerializedName("longitude")
    private String longitude;

    @JsonField(name = "facebookEmail")
    @SerializedName("facebookEmail")
    private String facebookEmail;

    /**
     * A Boolean, not a string. Its null state is kept apart from false in both JSON and Parcel
     * handling.
     */
    @JsonField(name = "facebookToken")
    @SerializedName("facebookToken")
    private Boolean facebookToken;

    @JsonField(name = "googleEmail")
    @SerializedName("googleEmail")
    private String googleEmail;

    @JsonField(name = "googleToken")
    @SerializedName("googleToken")
    private Boolean googleToken;

    /**
     * This field and the ones below are package-private, so code in the same package can reach
     * them without the accessors.
     */
    @JsonField(name = "birthDate")
    @SerializedName("birthDate")
    Long birthDate;

    @JsonField(name = "gender")
    @SerializedName("gender")
    String gender;

    /**
     * A primitive, so it stays 0 when the JSON key is absent or null.
     */
    @JsonField(name = "coins")
    @SerializedName("coins")
    int coins;

    @JsonField(name = "productsToRateCount")
    @SerializedName("productsToRateCount")
    int productsToRateCount;

    /**
     * Boxed so that a missing count can be told apart from zero.
     */
    @JsonField(name = "transactionsCount")
    @SerializedName("transactionsCount")
    Integer transactionsCount;

    /**
     * Defaults to false when the JSON key is absent.
     */
    @JsonField(name = "gdprConsent")
    @SerializedName("gdprConsent")
    boolean gdprConsent;

    public Long getBirthDate() {
        return birthDate;
    }

    public int getCoins() {
        return coins;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookEmail() {
        return facebookEmail;
    }

    public Boolean getFacebookToken() {
        return facebookToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGoogleEmail() {
        return googleEmail;
    }

    public Boolean getGoogleToken() {
        return googleToken;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getProductsToRateCount() {
        return productsToRateCount;
    }

    public Integer getTransactionsCount() {
        return transactionsCount;
    }

    public void setBirthDate(Long birthDate) {
        this.birthDate = birthDate;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookEmail(String facebookEmail) {
        this.facebookEmail = facebookEmail;
    }

    public void setFacebookToken(Boolean facebookToken) {
        this.facebookToken = facebookToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogleEmail(String googleEmail) {
        this.googleEmail = googleEmail;
    }

    public void setGoogleToken(Boolean googleToken) {
        this.googleToken = googleToken;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProductsToRateCount(int productsToRateCount) {
        this.productsToRateCount = productsToRateCount;
    }

    public void setTransactionsCount(Integer transactionsCount) {
        this.transactionsCount = transactionsCount;
    }

    public boolean isGdprConsent() {
        return gdprConsent;
    }

    public void setGdprConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    /**
     * The JSON mapper builds users through this constructor, and it leaves every field at its
     * default.
     */
    public User() {

    }

    /**
     * Android rebuilds users and user arrays through this public static field named CREATOR, which
     * Parcelable requires.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Reads in the same order that writeToParcel writes. Adding, removing or reordering a field on
     * only one side shifts every later read and corrupts the restored user.
     */
    protected User(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.facebookEmail = in.readString();
        this.googleEmail = in.readString();
        // readValue restores the boxed values together with their null state, matching writeValue
        // on the writing side.
        this.facebookToken = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.googleToken = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.birthDate = (Long) in.readValue(Long.class.getClassLoader());
        this.gender = in.readString();
        // Plain ints, because the primitive fields cannot be null.
        this.coins = in.readInt();
        this.productsToRateCount = in.readInt();
        this.transactionsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // gdprConsent travels as one byte, and any non-zero byte reads back as true.
        this.gdprConsent = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns no content flags, since the parcel holds only plain values and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. Null strings are allowed here, because writeString and readString
        // preserve null.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.facebookEmail);
        dest.writeString(this.googleEmail);
        dest.writeValue(this.facebookToken);
        dest.writeValue(this.googleToken);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeValue(this.birthDate);
        dest.writeString(this.gender);
        dest.writeInt(this.coins);
        dest.writeInt(this.productsToRateCount);
        dest.writeValue(this.transactionsCount);
        // Writes 1 for true and 0 for false, matching the non-zero test in the Parcel constructor.
        dest.writeByte(this.gdprConsent ? (byte) 1 : (byte) 0);
    }
}
