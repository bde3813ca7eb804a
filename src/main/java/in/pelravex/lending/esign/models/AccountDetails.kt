package `in`.pelravex.lending.esign.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The bank account the loan is paid into: its number and its branch's IFSC. */
@Keep
class AccountDetails(
    @Expose @SerializedName("accountNumber") private val accountNumber: String?,
    @Expose @SerializedName("ifscCode") private val ifscCode: String?
) {
    fun accountNumber(): String = accountNumber.orEmpty()

    fun bankCode(): String = ifscCode.orEmpty()
}
