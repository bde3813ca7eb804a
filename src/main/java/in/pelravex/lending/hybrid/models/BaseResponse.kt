package `in`.pelravex.lending.hybrid.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The envelope of every lending backend answer: the payload under "data", with "status" and "error".
 */
@Keep
data class BaseResponse<T>(
    @Expose @SerializedName("data") val payload: T?,
    @Expose @SerializedName("error") val error: String?,
    @Expose @SerializedName("status") val status: Boolean
) {
    /**
     * A status of false gives a Failure with the server's error text; a status of true without
     * data gives a Failure too.
     */
    fun mapToResult(): DataResult<T> {
        return if (status) {
            if (payload != null) {
                DataResult.Success(payload)
            } else {
                DataResult.Failure(Exception("No data found"))
            }
        } else {
            DataResult.Failure(Exception(error))
        }
    }
}
