package `in`.pelravex.bankpennydrop.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The account to verify by a penny drop. The IFSC lookup state (0 once the code resolved to a
 * bank) and the re-entered number are checked here and not sent.
 */
@Keep
data class PennyDropRequest(
    @SerializedName("accountNumber") private val accountNumber: String,
    @SerializedName("ifscCode") val ifsc: String
) {
    @SerializedName("accountType")
    private var accountType: String? = null

    @Transient
    var ifscState: Int = -1

    @Transient
    var reAccountNumber: String = ""

    fun accountNumber(): String = accountNumber

    fun setAccountType(type: String?) {
        accountType = type
    }

    fun accountNumbersMatch(): Boolean = accountNumber == reAccountNumber

    fun isValid(): Boolean =
        accountType != null && ifscState == 0 && accountNumbersMatch() &&
            accountNumber.matches(Regex("[0-9]{9,18}"))
}
