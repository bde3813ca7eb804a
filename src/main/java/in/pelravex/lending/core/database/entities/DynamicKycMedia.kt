/*
 * Holds the media IDs uploaded for the front and back of one KYC document, keyed by documentID.
 * The var fields can be filled in after construction.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class DynamicKycMedia(
    @Expose @SerializedName("documentID") val documentID: String,
    @Expose @SerializedName("frontMediaID") var frontMediaID: String?,
    @Expose @SerializedName("backMediaID") var backMediaID: String?,
    @Expose @SerializedName("documentType") var documentType: String?,
)
