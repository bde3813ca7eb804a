/*
 * Gson shapes of the tenure answer: a template id that may be absent, a prefix text for the pay
 * amount, and the list of repayment terms, each one a Tenure.
 */
package `in`.pelravex.lending.creditline.remote

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The repayment terms offered for the amount to pay, and the agreement template they sign.
 */
@Keep
data class TenureResponse(
    @Expose @SerializedName("templateID") val templateID: String?,
    @Expose @SerializedName("payAmountPrefix") val payAmountPrefix: String,
    @Expose @SerializedName("tenures") val tenures: List<Tenure>
)

/**
 * One repayment option: the amount to pay by its due date, the tenure amount and interest, and the
 * agreement and late-fee texts shown with it.
 */
@Keep
data class Tenure(
    @Expose @SerializedName("payAmount") val payAmount: Double,
    @Expose @SerializedName("dueDate") val dueDate: String,
    @Expose @SerializedName("tenureAmount") val tenureAmount: Double,
    @Expose @SerializedName("interest") val interest: Double,
    @Expose @SerializedName("agreementText") val agreementText: String,
    @Expose @SerializedName("lateFeeText") val lateFeeText: String
)
