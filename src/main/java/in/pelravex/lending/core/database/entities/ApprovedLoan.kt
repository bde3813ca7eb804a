/*
 * Holds one approved loan offer, read from JSON by Gson under the SerializedName keys, and derives
 * display strings for amount, rates, tenure, fees and totals. Several strings carry <b> tags for
 * rich-text display. The object also writes itself to an Android Parcel, and CREATOR reads it
 * back. The reads must follow the same field order and types as writeToParcel, with the EMI rows
 * sent as a count followed by each entry.
 */
package `in`.pelravex.lending.core.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.utils.roundDecimal
import `in`.pelravex.lending.core.utils.toAmountString
import kotlin.math.roundToInt

@Keep
data class ApprovedLoan(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("amount")
    val amount: Double,
    @Expose
    @SerializedName("interest")
    val interest: Float,
    @Expose
    @SerializedName("annualInterest")
    val annualInterest: Float,
    @Expose
    @SerializedName("tenure")
    val tenure: Int,
    @Expose
    @SerializedName("processing_fee")
    val processFee: Float,
    @Expose
    @SerializedName("advance_emi_amount")
    val advanceEMIAmount: Float,
    @Expose
    @SerializedName("gst")
    val gst: Float,
    @Expose
    @SerializedName("lenderLogoURL")
    val lenderLogoURL: String,
    @Expose
    @SerializedName("lenderName")
    val lenderName: String?,
    @Expose
    @SerializedName("emi")
    val emi: Double,
    @Expose
    @SerializedName("emi_details")
    val emiDetailsEntity: List<EmiDetailsEntity>,
    @Expose
    @SerializedName("consentText")
    var consentText: String?
) : Parcelable {

    val amountString: String
        get() = amount.toAmountString()

    val interestString: String
        get() = "Interest: <b>${roundDecimal(interest, 2)}% per month</b>"

    val annualInterestString: String
        get() = "Interest: <b>${roundDecimal(annualInterest, 2)}% per annual</b>"

    val tenureString: String
        get() = "Tenure: <b>$tenure months</b>"

    val processFeeString: String
        get() = "- ${processFee.toAmountString()}"

    val advanceEMIAmountString: String
        get() = "- ${advanceEMIAmount.toAmountString()}"

    /**
     * GST is a percentage of the processing fee. For example, processFee 1000 with gst 18 gives
     * 1000 × 18 × 0.01 = 180.0.
     */
    val gstString: String
        get() = "- ${(processFee * gst * 0.01).toAmountString()}"

    /**
     * The net payout is the amount minus the fee, the GST on the fee and the advance EMI, rounded
     * to an Int. For example, 50000 − 1000 − 180 − 2000 = 46820.
     */
    val totalString: String
        get() = (amount - processFee - processFee * gst * 0.01 - advanceEMIAmount).roundToInt().toAmountString()

    /**
     * Adds up the amount of every EMI row. An empty list gives zero.
     */
    val totalEmiString: String
        get() = emiDetailsEntity.map { it.amount }.sum().toAmountString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(amount)
        parcel.writeFloat(interest)
        parcel.writeFloat(annualInterest)
        parcel.writeInt(tenure)
        parcel.writeFloat(processFee)
        parcel.writeFloat(advanceEMIAmount)
        parcel.writeFloat(gst)
        parcel.writeString(lenderLogoURL)
        parcel.writeString(lenderName)
        parcel.writeDouble(emi)
        // The size is written first so that createFromParcel knows how many EmiDetailsEntity
        // entries to read back.
        parcel.writeInt(emiDetailsEntity.size)
        for (entity in emiDetailsEntity) {
            entity.writeToParcel(parcel, 0)
        }
        // consentText is written last and may be null, matching the final nullable readString in
        // createFromParcel.
        parcel.writeString(consentText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApprovedLoan> {
        override fun createFromParcel(parcel: Parcel): ApprovedLoan = ApprovedLoan(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readDouble(),
            ArrayList(List(parcel.readInt()) { EmiDetailsEntity.CREATOR.createFromParcel(parcel) }),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ApprovedLoan?> = arrayOfNulls(size)
    }
}
