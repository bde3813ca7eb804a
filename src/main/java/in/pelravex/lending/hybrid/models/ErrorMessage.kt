package `in`.pelravex.lending.hybrid.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of an error answer of the lending backend.
 */
@Keep
data class ErrorMessage(
    @SerializedName("error") @Expose val error: String,
    @SerializedName("status") @Expose val status: Boolean
)
