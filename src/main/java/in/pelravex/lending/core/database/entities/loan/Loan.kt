/*
 * Holds a loan application record as Gson reads it from JSON, each field under a key of the same
 * name, with kycStatus and status kept as raw integers.
 */
package `in`.pelravex.lending.core.database.entities.loan

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Loan(@Expose @SerializedName("loanApplicationID") val loanApplicationID: String,
                @Expose @SerializedName("kycStatus") val kycStatus: Int,
                @Expose @SerializedName("loanApplicationNum") val loanApplicationNum: String,
                @Expose @SerializedName("status") val status: Int)
