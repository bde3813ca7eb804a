/*
 * OkHttp interceptor that sets the Authorization header from the session token and skips a fixed
 * set of paths.
 */
package com.velvinor.partner.data.api

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(val sessionManager: SessionManager) : Interceptor {
    private val requestUrlsWithoutAuth = listOf(
        "/login",
        "/terms-conditions",
        "/privacy-policy",
        "/localityFromPincode",
        "/addressFromGeolocation"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val path = url.encodedPath

        // This is an exact match on the encoded path, which excludes the query string.
        if (requestUrlsWithoutAuth.contains(path)) {
            return chain.proceed(request)
        }

        // Uses the cached token if there is one. Otherwise it blocks this thread until the
        // settings flow emits its first value, then caches that value.
        val token = sessionManager._authTokenCache ?: runBlocking {
            sessionManager.appSettings.getAuthToken().first().also {
                sessionManager._authTokenCache = it
            }
        }

        val builder: Request.Builder = request.newBuilder()
        // Removing the header first leaves only one Authorization header. A null token is sent as
        // an empty value.
        builder.removeHeader("Authorization")
        builder.addHeader("Authorization", token ?: "")
        val newRequest: Request = builder.build()
        return chain.proceed(newRequest)
    }
}
