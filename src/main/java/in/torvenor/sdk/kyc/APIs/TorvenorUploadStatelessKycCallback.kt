/*
 * Sends the OkHttp outcome of a stateless KYC upload to the repository's listener, routed exactly
 * as in the ID card analysis callback. HTTP 200 sends the body text to onIDCardAnalysisSuccess.
 * Other statuses send code and body text to onIDCardsAnalysisFailure, and transport failures send
 * code 1002, each tagged with the caller's request type.
 */
package `in`.torvenor.sdk.kyc.APIs

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class TorvenorUploadStatelessKycCallback(private val repository: TorvenorNetworkRepository,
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
        if (response.code == 200) {
            repository.apiResponseListener.onIDCardAnalysisSuccess(response.body!!.string(),response.code,requestType)
        } else {
            repository.apiResponseListener.onIDCardsAnalysisFailure(
                response.code, response.body!!.string(),requestType)
        }
    }
}
