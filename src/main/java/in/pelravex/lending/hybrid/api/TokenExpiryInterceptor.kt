package `in`.pelravex.lending.hybrid.api

import android.content.Context

import androidx.annotation.Keep

import `in`.pelravex.lending.hybrid.prefs.LendingCorePref

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor implementation for OkHttp that reads the Authorization header of each request
 * and returns the response unchanged.
 */
@Keep
internal class TokenExpiryInterceptor(
    private val context: Context,
    private val pref: LendingCorePref
) : Interceptor {

    companion object {
        private val TAG = TokenExpiryInterceptor::class.java.simpleName
        private const val DBG = false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The header is read from the outgoing request before it proceeds, so it holds the token
        // that was actually sent.
        val token = request.header("Authorization")

        val response = chain.proceed(request)

        // DBG is a compile-time false, so this log line, which holds the token and URL, is never
        // emitted as written.
        if (DBG) TLog.d(TAG, "Url/Code/Token: ${response.request.url}/${response.code}/$token")
        return response
    }

    /**
     * clean up all the runtime variables from preferences
     */
    private fun cleanupLoginStates() {
        pref.setUserLoggedIn(false)
        pref.setUserToken(null)
    }

}
