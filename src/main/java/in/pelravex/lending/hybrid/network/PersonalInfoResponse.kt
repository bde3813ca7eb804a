/*
 * Maps a personal details reply from JSON into one immutable object, with flags saying whether PAN
 * editing and a third gender choice are allowed.
 */
package `in`.pelravex.lending.hybrid.network

import com.google.gson.annotations.SerializedName

/**
 * gender, allowPANEdit and allowThirdGender are JVM primitives, so if their keys are missing Gson
 * leaves them at 0 and false rather than null.
 */
data class PersonalInfoResponse(
  @SerializedName("bureauConsentText")
  val bureauConsentText: String?,
  @SerializedName("dob")
  val dob: String?,
  @SerializedName("email")
  val email: String?,
  @SerializedName("gender")
  val gender: Int,
  @SerializedName("mobile")
  val mobile: String,
  @SerializedName("name")
  val name: String?,
  @SerializedName("pan")
  val pan: String?,
  @SerializedName("pincode")
  val pincode: String?,
  @SerializedName("uniqueID")
  val uniqueID: String?,
  @SerializedName("allowPANEdit")
  val allowPANEdit: Boolean,
  @SerializedName("allowThirdGender")
  val allowThirdGender: Boolean
)
