/*
 * Handles the requester-details reply. A 2xx body goes as text to requestDetailerResponse, and a
 * transport failure is logged and reported as code 1004 with a fixed connectivity message. For
 * other statuses it parses the error body as ApiErrorData with the shared snake_case Gson and uses
 * that message in place of the HTTP reason phrase when parsing yields an object.
 */
package `in`.torvenor.sdk.kyc.APIs

import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class TorvenorRequesterDetailsCallback(private val repository: TorvenorNetworkRepository) : Callback{
    override fun onFailure(call: Call, e: IOException) {
        Log.e("Torvenor", "network_exception--> " + 1004 + " " + e.message)
        repository.apiResponseListener.requestDetailerFailure(
            1004,
            "Please check your internet connectivity"
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // isSuccessful accepts any 200 to 299 status, unlike the other callbacks, which test for
        // exactly 200.
        if (response.isSuccessful) {
            repository.apiResponseListener.requestDetailerResponse(response.body?.string()!!)

        } else {
            var errorMessage = response.message
            val errorBody = response.body
            var errorResponse: TorvenorErrorHandler.Companion.ApiErrorData? = null
            // A null or malformed body throws into the catch, and an empty body makes Gson return
            // null; either way the reason phrase stays.
            try {
                errorResponse = TorvenorGsonUtil.instance.gson.fromJson(
                    errorBody!!.string(),
                    TorvenorErrorHandler.Companion.ApiErrorData::class.java
                )
            } catch (e: Exception) {
            }
            if (errorResponse != null) errorMessage = errorResponse.message
            repository.apiResponseListener.requestDetailerFailure(response.code, errorMessage)
        }
    }
}
