package `in`.pelravex.lending.payment.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A loan's summary on the repayment screen: instalments paid (as the server writes them, e.g.
 * "3/12"), lender, amount and the next instalment's date, if any.
 */
@Keep
data class EmiInfo(
    @Expose @SerializedName("paidEmi") val paidEmi: String,
    @Expose @SerializedName("lenderName") val lenderName: String,
    @Expose @SerializedName("loanAmount") val loanAmount: Double,
    @Expose @SerializedName("nextEmi") val nextEmi: String?
)
