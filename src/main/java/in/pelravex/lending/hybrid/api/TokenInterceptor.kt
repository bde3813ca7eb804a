package `in`.pelravex.lending.hybrid.api

import android.content.Context

import androidx.annotation.Keep

import `in`.pelravex.lending.hybrid.prefs.LendingCorePref

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor implementation for OkHttp, handles the requests and adds the user token to it.
 *
 * 1. Pick up the user token from the shared preference
 * 2. If you find one and the request is not marked "No-Authentication", add it with the API key,
 *    SDK version and app package as headers for that request
 * 3. Rest can be handled by server and UI separately
 */
@Keep
internal class TokenInterceptor(
    private val mContext: Context,
    private val pref: LendingCorePref
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Read from preferences on every request, so a stored token change applies to the next
        // call.
        val token = pref.getUserToken()
        val apiKey = pref.getApiKey()

        var request = originalRequest

        val noTokenRequired = originalRequest.header("No-Authentication")

        // Headers are added only when the request has no No-Authentication header and a non-empty
        // token is stored; otherwise the original request goes out unchanged.
        val authRequired = noTokenRequired == null && !token.isNullOrEmpty()

        if (authRequired) {
            val newRequest = originalRequest.newBuilder()

            // authRequired already ensures a non-empty token here; orEmpty only satisfies the
            // nullable type.
            newRequest.addHeader("token", token.orEmpty())
            // A null key is sent as the text "null", since toString on null gives that.
            newRequest.addHeader("x-api-key", apiKey.toString())
            newRequest.addHeader(
                "sdkVersionName",
                "3.0.5"
            )
            newRequest.addHeader("appPackage", mContext.packageName)

            request = newRequest.build()
        }

        return chain.proceed(request)
    }

}
