/*
 * Holds the address sent for KYC address verification, with Gson mapping each property to the JSON
 * key of the same name. It implements Parcelable by hand, so writeToParcel and createFromParcel
 * must keep the same field order, and the boolean travels as an int.
 */
package `in`.pelravex.lending.preloan.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class KycAddressVerificationRequest(

        @SerializedName("line1")
        @Expose
        val line1: String,

        @SerializedName("line2")
        @Expose
        val line2: String,

        @SerializedName("city")
        @Expose
        val city: String,

        @SerializedName("state")
        @Expose
        val state: String,

        @SerializedName("pincode")
        @Expose
        val pincode: String,

        @SerializedName("showDropdown")
        @Expose
        val showDropdown: Boolean,

        @SerializedName("residenceType")
        @Expose
        var residenceType: Int,

        @SerializedName("loanApplicationId")
        @Expose
        var loanApplicationId: String? = null

) : Parcelable {

    /** Whether the address has its two lines, city, state and pin code (none null or empty). */
    fun hasRequiredFields(): Boolean =
        listOf<String?>(line1, line2, city, state, pincode).none { it.isNullOrEmpty() }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pincode)
        // Written as 1 or 0; on read, any nonzero int becomes true.
        parcel.writeInt(if (showDropdown) 1 else 0)
        parcel.writeInt(residenceType)
        // The only field that may be null; it is read back without the non-null assertion the five
        // address strings get.
        parcel.writeString(loanApplicationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycAddressVerificationRequest> {
        override fun createFromParcel(parcel: Parcel): KycAddressVerificationRequest {
            // The five address strings are read with !!, so a null in any of them throws
            // NullPointerException here.
            return KycAddressVerificationRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KycAddressVerificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
