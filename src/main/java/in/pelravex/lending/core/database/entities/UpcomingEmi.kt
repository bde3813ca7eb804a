/*
 * Holds one upcoming instalment read from JSON and formats its due date, whole-number amount and
 * ordinal title for display. Every field is non-null, so the getters call the formatters directly
 * with no null checks.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.utils.getDateStringFromTime
import `in`.pelravex.lending.core.utils.toAmountString

@Keep
data class UpcomingEmi(
    @SerializedName("amount")
    @Expose
    val amount: Int,

    @SerializedName("dueDate")
    @Expose
    val dueDate: String,

    @SerializedName("installmentNum")
    @Expose
    val installmentNum: Int,
) {
    /**
     * The three date getters pass the same due date text through one formatter with patterns for
     * day, month name and full date.
     */
    fun getDateString(): String {
        return dueDate.getDateStringFromTime("dd")
    }

    fun getFormatDateString(): String {
        return dueDate.getDateStringFromTime("dd MMM yyyy")
    }

    fun getMonthString(): String {
        return dueDate.getDateStringFromTime("MMM")
    }

    fun getAmountString(): String {
        return amount.toAmountString()
    }

    fun getTenureText(): String {
        // Numbers ending in 1, 2 or 3 get special suffixes unless they end in 11, 12 or 13;
        // every other number gets "th", e.g. 4 gives "4th Instalment".
        val suffix = if (installmentNum % 100 in 11..13) "th" else when (installmentNum % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$installmentNum$suffix Instalment"
    }
}
