/*
 * Describes an ad item with a type, optional properties, an image, tracking URLs, a click URL and
 * an afterPage number, filled by Gson and moved between Android components as a Parcelable.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property clickUrl is read from the JSON key clickUri, so renaming the property leaves
 * deserialization unchanged.
 */
data class SolraNor(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Int,
    @SerializedName("properties") val properties: Properties?,
    @SerializedName("media") val media: Image,
    @SerializedName("trackingUrls") val trackingUrls: TrackingUrls,
    @SerializedName("afterPage") val afterPage: Int,
    @SerializedName("clickUri") val clickUrl: String?
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, with two strings, two ints and
     * three parcelables interleaved; properties and clickUrl may come back null, the rest must
     * not.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable(Properties::class.java.classLoader),
        parcel.readParcelable<Image>(Image::class.java.classLoader)!!,
        parcel.readParcelable<TrackingUrls>(TrackingUrls::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeParcelable(properties, flags)
        parcel.writeParcelable(media, flags)
        parcel.writeParcelable(trackingUrls, flags)
        parcel.writeInt(afterPage)
        parcel.writeString(clickUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SolraNor> {
        override fun createFromParcel(parcel: Parcel): SolraNor {
            return SolraNor(parcel)
        }

        override fun newArray(size: Int): Array<SolraNor?> {
            return arrayOfNulls(size)
        }
    }
}
