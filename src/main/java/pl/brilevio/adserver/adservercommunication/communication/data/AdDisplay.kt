/*
 * Holds one ad's id and HTML, filled by Gson from the JSON keys named in the annotations and sent
 * between Android components as a Parcelable.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdDisplay(
    @SerializedName("id") val id: String,
    @SerializedName("html") val html: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; a null read throws
     * NullPointerException through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(html)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdDisplay> {
        override fun createFromParcel(parcel: Parcel): AdDisplay {
            return AdDisplay(parcel)
        }

        override fun newArray(size: Int): Array<AdDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
