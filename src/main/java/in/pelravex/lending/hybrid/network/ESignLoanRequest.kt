/*
 * Holds a loan application ID with optional location readings as strings, sent under exactly the
 * keys shown.
 */
package `in`.pelravex.lending.hybrid.network

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a caller can fill in location fields after construction; height and
 * accuracy default to null.
 */
data class ESignLoanRequest(
  @SerializedName("loanApplicationID")
  var loanApplicationID: String?,
  @SerializedName("lat")
  var lat: String?,
  @SerializedName("lon")
  var lon: String?,
  @SerializedName("height")
  var height: String? = null,
  @SerializedName("accuracy")
  var accuracy: String? = null
)
