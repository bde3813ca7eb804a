package `in`.pelravex.lending.creditline.remote

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One instalment of a credit-line transaction: its payment id, due date and what is payable.
 */
@Keep
@Parcelize
data class Emi(
    @Expose @SerializedName("loanPaymentID") val loanPaymentID: String,
    @Expose @SerializedName("dueDate") val dueDate: String,
    @Expose @SerializedName("totalPayable") val totalPayable: Double
) : Parcelable
