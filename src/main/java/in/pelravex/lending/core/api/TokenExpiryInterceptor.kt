package `in`.pelravex.lending.core.api

import android.content.Context

import androidx.annotation.Keep

import `in`.pelravex.lending.core.prefs.LendingCorePref

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Watches the lending backend's answers for an expired session: a 401 clears the stored login
 * (logged-in flag and user token), so the next start asks for a new session. The answer itself is
 * handed on unchanged.
 */
@Keep
class TokenExpiryInterceptor(
    private val context: Context,
    private val pref: LendingCorePref
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) cleanupLoginStates()
        return response
    }

    private fun cleanupLoginStates() {
        pref.setUserLoggedIn(false)
        pref.setUserToken(null)
    }
}
