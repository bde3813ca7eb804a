/*
 * Gson shape of the transactions answer, which holds a single list of Transaction.
 */
package `in`.pelravex.lending.creditline.remote

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionsResponse(
    @Expose @SerializedName("transactions") val transactions: List<Transaction>
)
