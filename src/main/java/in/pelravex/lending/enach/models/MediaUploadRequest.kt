package `in`.pelravex.lending.enach.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The signed mandate form's upload, handed in for a loan. */
@Keep
data class MediaUploadRequest(
    @Expose @SerializedName("mediaID") val mediaID: String,
    @Expose @SerializedName("loanApplicationID") val loanApplicationID: String
)
