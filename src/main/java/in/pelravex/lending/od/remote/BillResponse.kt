/*
 * Holds a bill payload that Gson fills from JSON, using the serialized names to match keys, and
 * lets it pass between Android components as a Parcelable. The parcel constructor reads fields in
 * the same order writeToParcel writes them: the bill marker and bill, the total, the option count
 * and options, then the minimum amount.
 */
package `in`.pelravex.lending.od.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillResponse( @Expose
                         @SerializedName("bill") val bill: BillDetailsResponse?,

                         @Expose
                         @SerializedName("totalOutstanding") val totalOutsanding: Double,

                         @Expose
                         @SerializedName("paymentOptions") val paymentOptions: List<PayOptionResponse>,

                         @Expose
                         @SerializedName("minimumPayableAmount") val minimumPayableAmount: Double

                         ) : Parcelable{

    /**
     * Rebuilds the instance from a parcel, and a read out of order would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        // The bill is preceded by a presence marker: 1 when written, 0 when null
        if (parcel.readInt() != 0) BillDetailsResponse.CREATOR.createFromParcel(parcel) else null,
        parcel.readDouble(),
        parcel.readInt().let { count ->
            ArrayList<PayOptionResponse>(count).apply {
                repeat(count) { add(PayOptionResponse.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bill != null) {
            parcel.writeInt(1)
            bill.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(totalOutsanding)
        // With two options this writes 2, then each option's string, double and string fields one
        // after another.
        parcel.writeInt(paymentOptions.size)
        for (option in paymentOptions) {
            option.writeToParcel(parcel, 0)
        }
        parcel.writeDouble(minimumPayableAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillResponse> {
        override fun createFromParcel(parcel: Parcel): BillResponse {
            return BillResponse(parcel)
        }

        override fun newArray(size: Int): Array<BillResponse?> {
            return arrayOfNulls(size)
        }
    }



}
