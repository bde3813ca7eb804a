/*
 * Describes one payment choice as a type, an amount and display text, mapped from JSON by
 * serialized names. It is parcelled as string, double, string in a fixed order that the parcel
 * constructor reads back the same way.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayOptionResponse(
                        @SerializedName("type") val type: String,
                        @SerializedName("amount") val amount: Double,
                        @SerializedName("text") val text: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(amount)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayOptionResponse> {
        override fun createFromParcel(parcel: Parcel): PayOptionResponse {
            return PayOptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<PayOptionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
