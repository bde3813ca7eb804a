package `in`.pelravex.bankconnectmodule.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The start of a bank connect session: the page that collects the statement, and whether the step may be skipped. */
@Keep
data class BankConnectStartInfo(
    @SerializedName("url") val url: String? = null,
    @SerializedName("canSkip") private val canSkip: Boolean? = null
) {
    fun canSkip(): Boolean = canSkip == true
}
