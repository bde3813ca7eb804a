/*
 * Holds the saved bank account as parsed by Gson, with every field optional.
 */
package `in`.pelravex.bankpennydrop.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The customer's saved bank account, as the backend returns it for the account details screen. */
@Keep
data class BankAccountDetails(
    @SerializedName("accountType") private val accountType: String? = null,
    @SerializedName("accountNumber") private val accountNumber: String? = null,
    @SerializedName("ifscCode") private val ifsc: String? = null,
    @SerializedName("importantNote") private val importantNote: String? = null,
    @SerializedName("description") private val description: String? = null
) {
    /**
     * Each accessor turns a missing field into an empty string, so the screen gets text it can
     * show without null checks.
     */
    fun accountType(): String = accountType ?: ""
    fun accountNumber(): String = accountNumber ?: ""
    fun ifsc(): String = ifsc ?: ""
    fun importantNote(): String = importantNote ?: ""
    fun description(): String = description ?: ""
}
