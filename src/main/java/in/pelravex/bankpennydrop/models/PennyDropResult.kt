package `in`.pelravex.bankpennydrop.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer to a penny drop: the name the bank holds for the account. */
@Keep
data class PennyDropResult(
    @SerializedName("nameAtBank") val nameAtBank: String? = null,
    @SerializedName("status") val status: String? = null
)
