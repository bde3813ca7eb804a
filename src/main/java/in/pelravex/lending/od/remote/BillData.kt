/*
 * Holds one title and value pair of a bill, filled from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillData(
    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("value")
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillData> {
        override fun createFromParcel(parcel: Parcel): BillData {
            // Reads the fields in the order writeToParcel wrote them, title then value, and a null
            // string read back fails at the !! check.
            return BillData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BillData?> {
            return arrayOfNulls(size)
        }
    }
}
