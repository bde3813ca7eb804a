/*
 * Carries a title, agreement text and a list of TenureRow entries from JSON, and parcels them as
 * two strings, the row count, then each row's icon path and text. The count prefix tells the
 * reader how many nested records follow.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TenureDetailsResponse(

    @Expose
    @SerializedName("titleText") var titleText : String,

    @Expose
    @SerializedName("agreementText") var agreementText: String,

    @Expose
    @SerializedName("rows") var rows: List<TenureRow>) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<TenureRow>(count).apply {
                repeat(count) { add(TenureRow.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(agreementText)
        parcel.writeInt(rows.size)
        for (row in rows) {
            row.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenureDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): TenureDetailsResponse {
            return TenureDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<TenureDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
