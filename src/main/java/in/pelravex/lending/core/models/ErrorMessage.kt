/*
 * Gson maps a JSON object with error and status keys onto this class.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorMessage(
    @SerializedName("error") @Expose val error: String,
    @SerializedName("status") @Expose val status: Boolean
)
