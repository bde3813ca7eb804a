/*
 * Describes a KYC document entry with its capture steps, title, hint, status and rejection reason,
 * read from JSON and passed as a Parcel. The nested DynamicKycDocData list is flattened into the
 * parcel as a count followed by each item's own fields. The parcel constructor rebuilds the list
 * from that count before reading the strings, so both sides must keep the same order.
 */
package `in`.pelravex.lending.core.database.entities

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicKycDocument(
    @SerializedName("documentData") val documentData: List<DynamicKycDocData>,
    @SerializedName("documentTitle") val documentTitle: String,
    @SerializedName("hint") val hint: String,
    @SerializedName("status") val status: String,
    @SerializedName("rejectedReason") val rejectedReason: String,
    @SerializedName("documentType") val documentType: String,
    @SerializedName("iconSrc") val iconSrc: String?,
) : Parcelable {
    companion object CREATOR : Creator<DynamicKycDocument> {
        override fun createFromParcel(parcel: Parcel): DynamicKycDocument {
            return DynamicKycDocument(parcel)
        }

        override fun newArray(size: Int): Array<DynamicKycDocument?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.run {
            // With two items, this reads the int 2 and then two DynamicKycDocData blocks through
            // its CREATOR, before any string.
            val size = readInt()
            val list = ArrayList<DynamicKycDocData>(size)
            repeat(size) {
                list.add(DynamicKycDocData.CREATOR.createFromParcel(this))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(documentData.size)
        // Each item is written inline with flags 0 and no type marker, so the reader must already
        // know the element type, as the constructor does.
        documentData.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(documentTitle)
        parcel.writeString(hint)
        parcel.writeString(status)
        parcel.writeString(rejectedReason)
        parcel.writeString(documentType)
        parcel.writeString(iconSrc)

    }

    override fun describeContents(): Int {
        return 0
    }
}
