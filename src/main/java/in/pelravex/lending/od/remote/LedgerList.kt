/*
 * Pairs a name with its transactions and flattens both into a parcel: the name string, then the
 * transaction count, then each Transactions record through its own writeToParcel and CREATOR. No
 * Gson annotations are present, so JSON mapping follows the property names.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LedgerList(
    var name: String,
    var transactions: ArrayList<Transactions>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<Transactions>(count).apply {
                repeat(count) { add(Transactions.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(transactions.size)
        for (transaction in transactions) {
            transaction.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LedgerList> {
        override fun createFromParcel(parcel: Parcel): LedgerList {
            return LedgerList(parcel)
        }

        override fun newArray(size: Int): Array<LedgerList?> {
            return arrayOfNulls(size)
        }
    }
}
