/*
 * Gson fills both fields from the instalment-list response, and either may be absent.
 */
package `in`.pelravex.lending.payment.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.database.entities.RepayDetails
import `in`.pelravex.lending.core.database.entities.UpcomingEmi

/**
 * A loan's instalments (status 2 is paid) and the next one due.
 */
@Keep
class EmiList(
    @Expose @SerializedName("upcoming") private val upcoming: UpcomingEmi?,
    @Expose @SerializedName("emiList") private val emiList: List<RepayDetails>?
) {
    /**
     * Turns a missing list into an empty one, so callers and the filter below never see null.
     */
    fun repayList(): List<RepayDetails> = emiList.orEmpty()

    fun upcomingEmi(): UpcomingEmi? = upcoming

    /**
     * Keeps only rows with status 2, in the server's order; for example, statuses [2, 1, 2] give
     * the first and third rows.
     */
    fun paidEmiList(): List<RepayDetails> = repayList().filter { it.status == 2 }
}
