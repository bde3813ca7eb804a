/*
 * One Gson-mapped question with its text, hint, type, optional flag and list of Option choices.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * selectedID is declared outside the constructor, so the data-class equals, hashCode and copy
 * ignore it; it starts as null.
 */
@Keep
data class Question(
    @SerializedName("hint")
    val hint: String,
    @SerializedName("optional")
    val optional: Boolean,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("question")
    val question: String,
    @SerializedName("questionID")
    val questionID: String,
    @SerializedName("type")
    val type: String
) {
    // Internal use
    var selectedID: String? = null
}
