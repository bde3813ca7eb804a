/*
 * Wraps the ledger groups that Gson reads from the "ledger_entries" key and makes them Parcelable
 * by writing the list size, then each LedgerList in order.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LedgerEntriesResponse(
    @Expose
    @SerializedName("ledger_entries")
    val ledger_entries: List<LedgerList>
) : Parcelable {
    /**
     * Reads the size first, then that many LedgerList records through their CREATOR, in the order
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<LedgerList>(count).apply {
                repeat(count) { add(LedgerList.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ledger_entries.size)
        for (entry in ledger_entries) {
            // Each entry writes its name and transaction list inline, so the nested structure
            // becomes one flat stream.
            entry.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LedgerEntriesResponse> {
        override fun createFromParcel(parcel: Parcel): LedgerEntriesResponse {
            return LedgerEntriesResponse(parcel)
        }

        override fun newArray(size: Int): Array<LedgerEntriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
