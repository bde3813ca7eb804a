/*
 * Describes one capture step of a KYC document, read from JSON through the Gson field names and
 * passed between Android components as a Parcel. The two booleans travel as the ints 1 and 0, and
 * the four strings follow in declaration order.
 */
package `in`.pelravex.lending.core.database.entities

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicKycDocData(
    @SerializedName("bothSides") val bothSides: Boolean,
    @SerializedName("allowUpload") val allowUpload: Boolean,
    @SerializedName("captureDescription") val captureDescription: String,
    @SerializedName("captureTitle") val captureTitle: String,
    @SerializedName("documentID") val documentID: String,
    @SerializedName("documentName") val documentName: String,
) : Parcelable {
    /**
     * The companion is named CREATOR so that it appears as the static field that Android's Parcel
     * reading looks up.
     */
    companion object CREATOR : Creator<DynamicKycDocData> {
        override fun createFromParcel(parcel: Parcel): DynamicKycDocData {
            return DynamicKycDocData(parcel)
        }

        override fun newArray(size: Int): Array<DynamicKycDocData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any nonzero int becomes
     * true. The !! throws if a string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (bothSides) 1 else 0)
        parcel.writeInt(if (allowUpload) 1 else 0)
        parcel.writeString(captureDescription)
        parcel.writeString(captureTitle)
        parcel.writeString(documentID)
        parcel.writeString(documentName)

    }

    override fun describeContents(): Int {
        return 0
    }
}
