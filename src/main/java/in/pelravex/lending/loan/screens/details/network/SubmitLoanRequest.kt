package `in`.pelravex.lending.loan.screens.details.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of the offer acceptance (LoanDetailsService.submitLoan). */
@Keep
data class SubmitLoanRequest(
    @SerializedName("loanOfferID") val loanOfferID: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("consentText") val consentText: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
)
