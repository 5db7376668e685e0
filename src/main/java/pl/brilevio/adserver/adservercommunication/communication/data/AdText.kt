/*
 * Describes a text ad with an id, an optional click URI, its text and tracking URLs, which Gson
 * fills from the annotated JSON keys and which travels between Android components as a Parcelable,
 * nested TrackingUrls included.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdText(
    @SerializedName("id") val id: String,
    @SerializedName("clickUri") val clickUri: String?,
    @SerializedName("text") val text: String,
    @SerializedName("trackingUrls") val trackingUrls: TrackingUrls
) : Parcelable {
    /**
     * Fields must be read in the same order writeToParcel writes them; clickUri may come back
     * null, while a null id, text or tracking object throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readParcelable<TrackingUrls>(TrackingUrls::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(clickUri)
        parcel.writeString(text)
        parcel.writeParcelable(trackingUrls, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdText> {
        override fun createFromParcel(parcel: Parcel): AdText {
            return AdText(parcel)
        }

        override fun newArray(size: Int): Array<AdText?> {
            return arrayOfNulls(size)
        }
    }
}
