/*
 * Gson model of one FAQ question and answer, plus a mutable isExpand flag that starts false.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqSchema(
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
    var isExpand: Boolean = false
)
