package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The credit bureau's check of the customer: its state ("waiting" while it runs) and its questions. */
@Keep
data class BureauQuestionsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("questions") val questions: List<Question>
)
