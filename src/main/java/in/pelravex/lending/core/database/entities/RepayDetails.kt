/*
 * Holds one loan instalment read from JSON and derives display values from it: day, month and full
 * date strings, amount strings, a status label and colour, and an ordinal instalment title.
 * Statuses 2 and 3 map straight to paid and pending, and any other status compares the parsed due
 * date with the current time, so overdue is decided each time a value is read.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.R
import `in`.pelravex.lending.core.utils.getDate
import `in`.pelravex.lending.core.utils.getDateStringFromTime
import `in`.pelravex.lending.core.utils.toAmountString
import java.util.Date

@Keep
data class RepayDetails(
    @SerializedName("loanPaymentID")
    @Expose
    val loanPaymentID: String,

    @SerializedName("amount")
    @Expose
    val amount: Double?,

    @SerializedName("dueDate")
    @Expose
    val dueDate: String?,

    @SerializedName("status")
    @Expose
    val status: Int?,

    @SerializedName("lateCharge")
    @Expose
    val lateCharge: Double?,

    @SerializedName("amountReceived")
    @Expose
    val amountReceived: Double?,

    @SerializedName("installmentNum")
    @Expose
    val installmentNum: Int?

) {
    /**
     * Each date getter formats the same due date text with a different pattern and yields null
     * when dueDate is null.
     */
    val dateString: String?
        get() {
            return dueDate?.getDateStringFromTime("dd")
        }

    val formatDateString: String?
        get() {
            return dueDate?.getDateStringFromTime("dd MMM yyyy")
        }

    val monthString: String?
        get() {
            return dueDate?.getDateStringFromTime("MMM")
        }

    val amountString: String
        get() {
            return amount?.toAmountString().toString()
        }

    val totalAmount: String
        get() {
           // Both lateCharge and amount must be non-null here or the !! throws; for example, a
           // late charge of 50.0 plus 1000.0 formats 1050.0.
           return (lateCharge!! + amount!!).toAmountString()
        }

    val paidAmountString: String
        get() {
            return amountReceived?.toAmountString().toString()
        }

    val statusBackground: Boolean
        get() {
            return dueDate?.getDate()!! < Date()
        }

    val allowPayment: Boolean
        get() {
            return status != null && status == 1
        }

    @ColorRes
    fun getStatusTextColor(): Int {
        return when (status) {
            2 -> R.color.pelravexColorPrimary
            3 -> R.color.warningTextColor
            else -> {
                // Statuses other than 2 and 3 need a non-null due date, and a date already past
                // gets the warning colour, the same as status 3.
                if (dueDate?.getDate()!! < Date()) {
                    R.color.warningTextColor
                } else {
                    R.color.primaryTextColor
                }
            }
        }
    }

    fun getPaymentText(): String {
        return when (status) {
            2 -> "PAID"
            3 -> "PENDING"
            else -> {
                if (dueDate?.getDate()!! < Date()) "OVERDUE" else "DUE ON"
            }
        }
    }

    fun getTenureText(): String {
        // The key is 0 for numbers ending in 11 to 13, so 12 gives "12th" while 22 gives key 2 and
        // "22nd".
        return when (installmentNum?.let { if (it % 100 in 11..13) 0 else it % 10 }) {
            1 -> "${installmentNum}st Instalment"
            2 -> "${installmentNum}nd Instalment"
            3 -> "${installmentNum}rd Instalment"
            else -> "${installmentNum}th Instalment"
        }
    }
}
