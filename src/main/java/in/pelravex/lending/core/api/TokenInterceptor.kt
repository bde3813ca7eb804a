/*
 * Attaches credentials to outgoing OkHttp requests. Each call reads the user token and API key
 * from LendingCorePref. Unless the request opted out, it rebuilds the request with token, key, SDK
 * version and package-name headers before proceeding.
 */
package `in`.pelravex.lending.core.api

import android.content.Context

import androidx.annotation.Keep

import `in`.pelravex.lending.core.prefs.LendingCorePref

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Keep
class TokenInterceptor(private val mContext: Context, private val pref: LendingCorePref) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val token = pref.getUserToken()
        val apiKey = pref.getApiKey()
        // Requests marked with No-Authentication, or made without a user token, go out unchanged
        if (request.header("No-Authentication") == null && !token.isNullOrEmpty()) {
            val builder = request.newBuilder().apply {
                // addHeader appends rather than replaces, so a token header already on the request
                // stays alongside this one.
                addHeader("token", token)
                addHeader("x-api-key", "$apiKey")
                addHeader("sdkVersionName", "1.12.4")
                addHeader("appPackage", mContext.packageName)
            }
            request = builder.build()
        }
        return chain.proceed(request)
    }
}
