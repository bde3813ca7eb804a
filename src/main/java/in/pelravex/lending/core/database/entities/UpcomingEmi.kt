package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.utils.getDateStringFromTime
import `in`.pelravex.lending.core.utils.toAmountString

/**
 * Unlike RepayDetails, every field is non-nullable, so the formatters call through without null
 * checks.
 */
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
        // Only 1 to 3 get special suffixes; every other number gets "th", e.g. 4 gives "4th
        // Instalment".
        return when (installmentNum) {
            1 -> "1st Instalment"
            2 -> "2nd Instalment"
            3 -> "3rd Instalment"
            else -> "${installmentNum}th Instalment"
        }
    }
}
