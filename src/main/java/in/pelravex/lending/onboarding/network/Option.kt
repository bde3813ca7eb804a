/*
 * One answer choice with an ID and display text; answerText is a var, so it can be reassigned
 * after parsing.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Option(
    @SerializedName("answerID")
    val answerID: String,
    @SerializedName("answerText")
    var answerText: String
)
