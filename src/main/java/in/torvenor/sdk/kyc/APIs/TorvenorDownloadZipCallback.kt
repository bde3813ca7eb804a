/*
 * Handles a zip download reply by status and content type. A 200 typed application/zip passes the
 * live body stream to onZipFileDownloadSuccess, which must read and close it. A 200 of another
 * type is read as text for onOTPVerify. Other statuses close the response and report code and
 * reason phrase; transport failures report code 1003.
 */
package `in`.torvenor.sdk.kyc.APIs

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class TorvenorDownloadZipCallback(private val repository : TorvenorNetworkRepository) : Callback{
    override fun onFailure(call: Call, e: IOException) {
        val errorMessage: String = e.localizedMessage ?: e.toString()
        repository.apiResponseListener.requestDetailerFailure(1003,errorMessage)
    }

    override fun onResponse(call: Call, response: Response) {
        // The match is exact on the whole media type string, so a type with parameters such as a
        // charset, or no type at all, goes to the text branch.
        if(response.code == 200 && response.body!!.contentType().toString() == "application/zip"){
            repository.apiResponseListener.onZipFileDownloadSuccess(response.body!!.byteStream())
        }else{
            if(response.code == 200){
                repository.apiResponseListener.onOTPVerify(response.body!!.string(),response.code,response.message)
            }
            else{
                response.close()
                repository.apiResponseListener.requestDetailerFailure(response.code,response.message)
            }
        }

    }
}
