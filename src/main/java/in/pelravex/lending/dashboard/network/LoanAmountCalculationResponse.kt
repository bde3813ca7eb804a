/*
 * Gson model of the loan calculator settings: amount and tenure bounds, interest, GST, processing
 * fee and its type, a flat fee and the maximum EMI. It also carries flags for showing the
 * calculator, advance EMI and EDI, and the list of EDI tenure options.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class LoanAmountCalculationResponse (
    @SerializedName("emiMethod") val emiMethod: String,
    @SerializedName("gst") val gst: Float,
    @SerializedName("interest") val interest: Float,
    @SerializedName("maxAmount") val maxAmount: Float,
    @SerializedName("maxTenure") val maxTenure: Int,
    @SerializedName("minAmount") val minAmount: Float,
    @SerializedName("minTenure") val minTenure: Int,
    @SerializedName("processingFee") val processingFee: Float,
    @SerializedName("maxEMI") val maxEMI: Float,
    @SerializedName("processingFeeType") val processingFeeType: String,
    @SerializedName("additionalFlatFee") val additionalFlatFee: Float,
    @SerializedName("showCalc") val showCalc: Boolean,
    @SerializedName("advanceEMIApplicable") val advanceEMIApplicable: Boolean,
    @SerializedName("showEDI") val showEDI: Boolean,
    @SerializedName("ediTenures") var ediTenures: ArrayList<EdiTenure>
)
