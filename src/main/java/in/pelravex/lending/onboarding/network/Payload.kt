/*
 * One submitted answer that ties a questionID to the chosen answerID and its answerText, all as
 * strings.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @SerializedName("answerID")
    val answerID: String,
    @SerializedName("questionID")
    val questionID: String,
    @SerializedName("answerText")
    val answerText: String
)
