/*
 * Holds one transaction that Gson reads from JSON by the serialized names, with the emis that
 * belong to it. It is Parcelable so it can be passed between screens inside a PaidTransactionList.
 */
package `in`.pelravex.lending.creditline.remote

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Transaction(

        @Expose
        @SerializedName("amount")
        val amount: Double,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String,

        @Expose
        @SerializedName("emis")
        val emis: List<Emi>,

        @Expose
        @SerializedName("txnID")
        val txnID: String,

        @Expose
        @SerializedName("txnStatus")
        val txnStatus: String
) : Parcelable
