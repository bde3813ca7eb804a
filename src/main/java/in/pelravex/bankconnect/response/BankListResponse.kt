/*
 * Top-level response that Gson fills from JSON. It holds the bank list, the hide_manual and
 * is_expired flags, and a BankTheme, each bound to its key by SerializedName.
 */
package `in`.pelravex.bankconnect.response

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BankListResponse(
    @field:Expose @field:SerializedName("banks") val banks: List<BankInfo>,
    @field:Expose @field:SerializedName("hide_manual") val hideManual: Boolean,
    @field:Expose @field:SerializedName("is_expired") val isExpired: Boolean,
    @field:Expose @field:SerializedName("theme") val theme: BankTheme
)
