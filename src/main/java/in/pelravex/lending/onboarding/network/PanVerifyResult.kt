package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to a PAN check: whether the name on the PAN differs from the one given, and
 * the credit bureau ("CIBIL", "Experian") whose questions come next.
 */
@Keep
data class PanVerifyResult(
    @SerializedName("nameMismatch") val isNameMismatch: Boolean,
    @SerializedName("type") val type: String
)
