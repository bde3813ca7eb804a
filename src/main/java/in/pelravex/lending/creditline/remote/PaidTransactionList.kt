/*
 * Maps the JSON "transactions" array to a list of Transaction that can be put in a Bundle.
 */
package `in`.pelravex.lending.creditline.remote

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PaidTransactionList(
        @SerializedName("transactions")
        val transactions: List<Transaction>
) : Parcelable
