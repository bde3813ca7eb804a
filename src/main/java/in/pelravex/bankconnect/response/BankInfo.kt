/*
 * Describes one bank for two uses. Gson reads it from JSON, with each property bound to a
 * snake_case key. The hand-written Parcelable methods pass it between Android components.
 */
package `in`.pelravex.bankconnect.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BankInfo(
    @field:Expose @field:SerializedName("name") val name: String,
    @field:Expose @field:SerializedName("full_name") val fullName: String,
    @field:Expose @field:SerializedName("logo_dark_url") val logoUrl: String,
    @field:Expose @field:SerializedName("net_banking_available") val netBankingAvailable: Boolean,
    @field:Expose @field:SerializedName("theme_color") val themeColor: String,
    @field:Expose @field:SerializedName("health") val health: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeString(fullName)
        writeString(logoUrl)
        // The booleans are written as ints, 1 for true and 0 for false. The reader turns any
        // nonzero int back into true.
        writeInt(if (netBankingAvailable) 1 else 0)
        writeString(themeColor)
        writeInt(if (health) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankInfo> {
            // Fields are read in the same order writeToParcel wrote them. The !! assertions throw
            // NullPointerException if a string slot holds null, because these properties are
            // non-null.
            override fun createFromParcel(parcel: Parcel) = BankInfo(
                name = parcel.readString()!!,
                fullName = parcel.readString()!!,
                logoUrl = parcel.readString()!!,
                netBankingAvailable = parcel.readInt() != 0,
                themeColor = parcel.readString()!!,
                health = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<BankInfo>(size)
        }
    }
}
