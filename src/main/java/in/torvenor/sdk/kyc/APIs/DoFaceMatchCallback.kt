/*
 * Sends the OkHttp outcome of a face-match request to the repository's listener, tagging every
 * callback with the caller's request type. Transport failures report code 1002 through
 * onIDCardsAnalysisFailure. An HTTP 200 sends the body text to onFaceMatchResult, and any other
 * status sends code and body text to the same failure callback.
 */
package `in`.torvenor.sdk.kyc.APIs

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DoFaceMatchCallback(private val repository: TorvenorNetworkRepository,
                          private val requestType: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        var errorMessage = "Failure occurred"
        if (e.message != null) {
            errorMessage = e.localizedMessage
        }
        repository.apiResponseListener.onIDCardsAnalysisFailure(
            1002,
            errorMessage,requestType
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // Only exactly 200 counts as success; a 201 or 204 takes the failure branch.
        if (response.code == 200) {
            repository.apiResponseListener.onFaceMatchResult(response.body!!.string(),response.code,requestType)

        } else {
            repository.apiResponseListener.onIDCardsAnalysisFailure(response.code,response.body!!.string(),requestType)
        }
    }
}
