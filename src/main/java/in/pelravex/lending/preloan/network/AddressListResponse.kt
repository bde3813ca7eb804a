package `in`.pelravex.lending.preloan.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The customer's addresses of one type, and whether a business address is on file. */
@Keep
data class AddressListResponse(
    @Expose @SerializedName("addresses") val addresses: List<KycAddressVerificationRequest>,
    @Expose @SerializedName("hasBusinessAddress") val hasBusinessAddress: Boolean
)
