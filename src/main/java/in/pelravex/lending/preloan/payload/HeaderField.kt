/*
 * Holds a title and description pair that Gson reads from the JSON keys title and desc.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class HeaderField(
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("desc")
    @Expose
    val desc: String
)
