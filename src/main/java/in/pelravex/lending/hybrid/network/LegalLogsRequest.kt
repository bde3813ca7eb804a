/*
 * Pairs consent text with the location readings taken when it was logged, each under its own key.
 */
package `in`.pelravex.lending.hybrid.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LegalLogsRequest(
  @SerializedName("consentText")
  val consentText: String,
  @SerializedName("lat")
  val lat: String?,
  @SerializedName("lon")
  val lon: String?,
  @SerializedName("height")
  val height: String?,
  @SerializedName("accuracy")
  val accuracy: String?
)
