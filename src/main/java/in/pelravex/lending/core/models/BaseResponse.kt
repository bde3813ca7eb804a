/*
 * Wraps a server reply of data, error and status fields, and mapToResult turns it into a
 * DataResult for callers.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.utils.Mappable

@Keep
data class BaseResponse<T>(
    @Expose @SerializedName("data") val payload: T,
    @Expose @SerializedName("error") val error: String,
    @Expose @SerializedName("status") val status: Boolean
) : Mappable<T> {
    /**
     * Success needs status true and a non-null payload, since T has no non-null bound; true with
     * null gives "No data found", and false carries the server's error text.
     */
    override fun mapToResult(): DataResult<T> {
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
