package `in`.pelravex.lending.hybrid.network

import com.google.gson.annotations.SerializedName

/**
 * Wire keys must match exactly, including the lowercase "hidefaq" and "hideback" and
 * "withdrawAmount" for withDrawAmount. With Gson's default settings, null fields are left out of
 * the JSON, while the boolean flags are always sent.
 */
data class ClientSessionRequest(
  @SerializedName("customerID")
  val customerID: String?,
  @SerializedName("withdrawAmount")
  val withDrawAmount: Float? = null,
  @SerializedName("redirectURL")
  val redirectURL: String? = null,
  @SerializedName("transactionID")
  val transactionID: String? = null,
  @SerializedName("source") val source: String? = null,
  @SerializedName("hideClose")
  val hideClose: Boolean,
  @SerializedName("hidefaq")
  val hideFaq: Boolean,
  @SerializedName("hideback")
  val hideBack: Boolean,
  @SerializedName("hideNav")
  val hideNav: Boolean,
  @SerializedName("skipConsentPage")
  val skipConsentPage: Boolean = false,
  @SerializedName("documentRedirect")
  val documentRedirect: Boolean = false,
  @SerializedName("locationRedirect")
  val locationRedirect: Boolean = false
)
