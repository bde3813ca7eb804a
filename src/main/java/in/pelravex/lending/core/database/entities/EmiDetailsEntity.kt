/*
 * Holds one EMI's date and amount, read from JSON and passed as a Parcel. The date stays as the
 * raw string and is turned into display text only when asked for.
 */
package `in`.pelravex.lending.core.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.utils.getDateStringFromTime

@Keep
data class EmiDetailsEntity(
    @Expose @SerializedName("date") val date: String,
    @Expose @SerializedName("amount") val amount: Double,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EmiDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): EmiDetailsEntity {
            return EmiDetailsEntity(parcel)
        }

        override fun newArray(size: Int): Array<EmiDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }


    fun getFormattedDate(): String {
        // The pattern gives day, short month name and four-digit year. How the stored string is
        // parsed is left to getDateStringFromTime.
        return date.getDateStringFromTime("dd-MMM-yyyy")
    }

    /**
     * Reads the date and then the amount, matching the order in writeToParcel. A null date throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
