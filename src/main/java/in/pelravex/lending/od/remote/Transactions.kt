package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One overdraft ledger movement: when, what, how much, and whether it was a debit or a credit.
 * Parcel form is date, description, amount, type.
 */
@Keep
data class Transactions(
    @Expose @SerializedName("date") val date: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("amount") val amount: Double,
    @Expose @SerializedName("type") val type: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(description)
        parcel.writeDouble(amount)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Transactions> {
        override fun createFromParcel(parcel: Parcel): Transactions = Transactions(parcel)

        override fun newArray(size: Int): Array<Transactions?> = arrayOfNulls(size)
    }
}
