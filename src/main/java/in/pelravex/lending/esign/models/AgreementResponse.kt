package `in`.pelravex.lending.esign.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The loan agreement to sign: where it is and whether it is a web page ("html") or a PDF. */
@Keep
class AgreementResponse(
    @Expose @SerializedName("url") private val url: String,
    @Expose @SerializedName("type") private val type: String?
) {
    fun url(): String = url

    fun type(): String = type.orEmpty()
}
