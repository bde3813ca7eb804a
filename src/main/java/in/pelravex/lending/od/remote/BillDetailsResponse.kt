/*
 * Describes one bill as returned in JSON: dates and status as strings, charges and amounts as
 * doubles, a PDF path and a list of BillData line items. It is a Parcelable so it can travel in
 * Intents or Bundles. writeToParcel and createFromParcel depend on one fixed field order, and the
 * nested list is encoded through BillData's own parcel methods. Any field that is added, removed
 * or reordered needs the same change in both methods.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillDetailsResponse(
    @Expose
    @SerializedName("billId")
    val billId: String,

    @Expose
    @SerializedName("billingDate")
    val billingDate: String,

    @Expose
    @SerializedName("dueDate")
    val dueDate: String,

    @Expose
    @SerializedName("lateCharge")
    val lateCharge: Double,

    @Expose
    @SerializedName("interest")
    val interest: Double,

    @Expose
    @SerializedName("amount")
    val amount: Double,

    @Expose
    @SerializedName("minAmountDue")
    val minAmount: Double,

    @Expose
    @SerializedName("pdfFilePath")
    val pdfFilePath: String,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("startDate")
    val startDate: String,

    @Expose
    @SerializedName("endDate")
    val endDate: String,

    @Expose
    @SerializedName("nextBillDate")
    val nextBillDate: String,

    @Expose
    @SerializedName("currentBillAmount")
    val currentBillAmount: Double,

    @Expose
    @SerializedName("billDetails")
    val billDetails: List<BillData>
) : Parcelable {

    /**
     * Writes the fields in declaration order, with the line-item list last so the reader can size
     * it before reading items.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billId)
        dest.writeString(billingDate)
        dest.writeString(dueDate)
        dest.writeDouble(lateCharge)
        dest.writeDouble(interest)
        dest.writeDouble(amount)
        dest.writeDouble(minAmount)
        dest.writeString(pdfFilePath)
        dest.writeString(status)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(nextBillDate)
        dest.writeDouble(currentBillAmount)
        // list size followed by each item's fields, without per-item null markers
        dest.writeInt(billDetails.size)
        for (data in billDetails) {
            // After the size, the items' title and value strings follow back to back, so the
            // reader must call BillData's createFromParcel exactly size times.
            data.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillDetailsResponse> {
        /**
         * Reads back in the write order. List(size) calls BillData.CREATOR once per element, so an
         * empty list reads back as size 0 with no items.
         */
        override fun createFromParcel(parcel: Parcel): BillDetailsResponse {
            return BillDetailsResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                List(parcel.readInt()) { BillData.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<BillDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
