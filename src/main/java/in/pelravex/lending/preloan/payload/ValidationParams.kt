/*
 * Holds the validation settings of one Field as Gson parses them: a required flag, a type string,
 * a params string list and an errorText that is separate from Field.errorText.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ValidationParams(
    @SerializedName("required")
    @Expose
    val required: Boolean,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("params")
    @Expose
    val params: List<String>,
    @SerializedName("errorText")
    @Expose
    val errorText: String
)
