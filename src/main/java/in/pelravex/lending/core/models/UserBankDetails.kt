/*
 * Gson-mapped bank account record in which every field except the ID has a default. The numeric
 * status becomes a display label, and that label then selects a color resource, so the two derived
 * properties must stay in step.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.R
import java.util.Locale

@Keep
data class UserBankDetails(
    @Expose
    @SerializedName("userBankDetailsID")
    val userBankDetailsID: String,

    @Expose
    @SerializedName("bankID")
    val bankID:String = "",

    @Expose
    @SerializedName("accountHolderName")
    val accountName: String? = null,

    @Expose
    @SerializedName("bankName")
    val bankName: String = "",

    @Expose
    @SerializedName("status")
    val status: Int = 1,

    @Expose
    @SerializedName("accountNumber")
    val accountNumber: String = "",

    @Expose
    @SerializedName("ifscCode")
    val ifscCode: String = "",
) {
    /**
     * Only 2 reads as Verified; 1 and every other code, such as 0 or 3, fall back to Processing.
     */
    val statusMessage: String
        get() = when (status) {
            1 -> "Processing"
            2 -> "Verified"
            else -> "Processing"
        }

    val statusColor: Int
        get() {
            // Chooses by the derived label rather than the raw status: status 2 gives "verified"
            // and the primary color, and any other status gives processingColor.
            return when (statusMessage.lowercase(Locale.getDefault())) {
                "verified" -> R.color.pelravexColorPrimary
                "processing" -> R.color.processingColor
                else -> R.color.processingColor
            }
        }
}
