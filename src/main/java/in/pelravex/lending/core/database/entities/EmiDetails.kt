/*
 * Holds a loan's EMI schedule from JSON and splits emiList by status into unpaid and paid parts.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class EmiDetails(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("amount") val amount: Double,
    @Expose @SerializedName("upcoming") val upcoming: UpcomingEmi?,
    @Expose @SerializedName("emiList") val emiList: List<RepayDetails>
) {
    // Status 2 marks a paid EMI
    fun getCurrentEmi(): List<RepayDetails> {
        // Keeps every entry whose status is not 2. Together with getPaidEmi, the two results split
        // emiList with no overlap and keep its original order.
        val list = mutableListOf<RepayDetails>()
        emiList.forEach { if (it.status != 2) list.add(it) }
        return list
    }

    fun getPaidEmi(): List<RepayDetails> {
        val list = mutableListOf<RepayDetails>()
        emiList.forEach { if (it.status == 2) list.add(it) }
        return list
    }
}
