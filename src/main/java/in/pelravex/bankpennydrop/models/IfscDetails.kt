package `in`.pelravex.bankpennydrop.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The bank and branch that an IFSC code names. */
@Keep
data class IfscDetails(
    @SerializedName("bank") private val bankName: String? = null,
    @SerializedName("branch") private val branchName: String? = null
) {
    fun bankName(): String? = bankName
    fun branchName(): String? = branchName
}
