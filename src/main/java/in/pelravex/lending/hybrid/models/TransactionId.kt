/*
 * Wraps one transaction id string so it can be passed between Android components as a Parcelable.
 * The nested Creator, exposed through the static CREATOR field, rebuilds it from a parcel.
 */
package `in`.pelravex.lending.hybrid.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransactionId (
    val transactionId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionId> {
        override fun createFromParcel(parcel: Parcel): TransactionId {
            // Throws if the parcel holds a null string.
            return TransactionId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionId> = Creator()
    }
}
