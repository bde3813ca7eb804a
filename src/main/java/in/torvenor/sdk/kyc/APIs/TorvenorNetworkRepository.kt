/*
 * Issues the SDK's OkHttp requests and returns every result through the single
 * OnAPIResponseListener given at construction. Each call builds a new client from
 * TorvenorBaseService and enqueues it, so listener methods run on OkHttp's background threads
 * rather than the caller's. Captcha loading handles its reply inline. The offline KYC upload uses
 * TorvenorUploadOfflineKycCallback, and the package's other Callback classes reach the listener
 * through the public apiResponseListener property.
 */
package `in`.torvenor.sdk.kyc.APIs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TorvenorNetworkRepository(
    val apiResponseListener: OnAPIResponseListener,
) {

    /**
     * Fetches a captcha image, sending the session cookie as the Cookie header, and delivers it
     * decoded to a Bitmap or reports onCaptchaLoadFailure.
     */
    fun torvenorLoadCaptcha(url: String, cookie: String) {
        val client: OkHttpClient = TorvenorBaseService().buildOkHttpClient()
        val request: Request
        try {
            val builder: Request.Builder = Request.Builder()
            builder.url(url)
            builder.header("Cookie", cookie)
            request = builder.build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    apiResponseListener.onCaptchaLoadFailure()
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.body != null) {
                        try {
                            // use closes the response once decoding ends; decodeStream returns
                            // null for data it cannot decode, and that null goes to onCaptchaLoad
                            // rather than the failure callback.
                            apiResponseListener.onCaptchaLoad(response.use { BitmapFactory.decodeStream(it.body?.byteStream()) })
                        } catch (e: Exception) {
                            apiResponseListener.onCaptchaLoadFailure()
                        }
                    } else {
                        apiResponseListener.onCaptchaLoadFailure()
                    }
                }

            })
        } catch (e: Exception) {
        }
    }

    /**
     * Posts the offline KYC zip (the request TorvenorMainActivity builds); the outcome comes back
     * through onOfflineKYCSuccess or requestDetailerFailure.
     */
    fun torvenorUploadOfflineKYC(request: Request) {
        TorvenorBaseService().buildOkHttpClient().newCall(request).enqueue(TorvenorUploadOfflineKycCallback(this))
    }

    /**
     * Receives all request outcomes; methods are called from OkHttp callback threads, so
     * implementations must move to the main thread before touching views.
     */
    interface OnAPIResponseListener {
        fun onCaptchaLoad(captchaBitMap: Bitmap?)
        fun requestDetailerResponse(response: String)
        /**
         * code is either an HTTP status or an SDK code such as 1002, 1003 or 1004 for transport
         * failures.
         */
        fun requestDetailerFailure(code: Int, message: String)
        fun onIDCardAnalysisSuccess(response: String?, responseCode: Int, requestType: String?)
        fun onIDCardsAnalysisFailure(responseCode: Int, message: String, requestType: String)
        fun onFaceMatchResult(response: String?, responseCode: Int, requestType: String?)
        /**
         * The stream is the unread response body, so the implementer must read and close it.
         */
        fun onZipFileDownloadSuccess(inputStream: InputStream?)
        fun onCaptchaLoadFailure()
        fun onOfflineKYCSuccess(responseString : String)
        fun onOTPVerify(response : String?,responseCode: Int,message: String?)
    }
}
