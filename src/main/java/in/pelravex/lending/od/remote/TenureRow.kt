/*
 * Holds one icon path and text pair from JSON and writes them to a parcel as two strings, in the
 * same order the parcel constructor reads them.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TenureRow(
    @Expose
    @SerializedName("iconPath") var iconPath: String, @Expose
    @SerializedName("text") var text : String
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconPath)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<TenureRow> {
        override fun createFromParcel(parcel: Parcel): TenureRow {
            return TenureRow(parcel)
        }

        override fun newArray(size: Int): Array<TenureRow?> {
            return arrayOfNulls(size)
        }
    }

}
