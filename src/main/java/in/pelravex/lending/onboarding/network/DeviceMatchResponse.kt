package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What the backend knows of the customer whose device it matched: the match request, and the
 * details that prefill the personal-info and PAN forms. gender: 0 female, 1 male, 2 other, -1 not
 * known; dob as yyyy-MM-dd, empty when not known.
 */
@Keep
data class DeviceMatchResponse(
    @SerializedName("customerID") val customerId: String?,
    @SerializedName("requestID") val requestId: String?,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("name") val name: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("pan") val pan: String?,
    @SerializedName("dob") val dob: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("allowPANEdit") val isPanEditable: Boolean,
    @SerializedName("allowThirdGender") val isOtherGenderEnabled: Boolean,
    @SerializedName("consentText") val consentText: String?
)
