/*
 * Pairs a loan application ID with the pre-loan form answers, held as a flat string-to-string map
 * for Gson serialisation.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PreLoanFormJson(
    @Expose @SerializedName("loanApplicationID") val loanApplicationID: String,
    @Expose @SerializedName("payload") val payload: HashMap<String, String>
)
