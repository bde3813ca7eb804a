/*
 * Reports the offline KYC upload result. HTTP 200 passes the body text to onOfflineKYCSuccess.
 * Other statuses and transport failures go to requestDetailerFailure, with the HTTP code and
 * reason phrase or with code 1002 and the exception message.
 */
package `in`.torvenor.sdk.kyc.APIs

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class TorvenorUploadOfflineKycCallback(private val repository: TorvenorNetworkRepository ) : Callback{
    override fun onFailure(call: Call, e: IOException) {
        var errorMessage = "Failure occurred"
        if (e.message != null) {
            errorMessage = e.localizedMessage
        }
        repository.apiResponseListener.requestDetailerFailure(
            1002,
            errorMessage
        )
    }

    override fun onResponse(call: Call, response: Response) {
        when(response.code){
            200 -> {
                    repository.apiResponseListener.onOfflineKYCSuccess(response.body!!.string())
            }else -> {
                // Closing here releases the connection, because this branch never reads the body.
                response.close()
                repository.apiResponseListener.requestDetailerFailure(
                    response.code, response.message)
            }
        }
    }
}
