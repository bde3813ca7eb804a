/*
 * Re-sends a request through the OkHttp chain up to two more times when the first answer is a
 * server error or has no network response.
 */
package `in`.pelravex.lending.hybrid.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    companion object {
        private val TAG = RetryInterceptor::class.java.simpleName
        private const val DBG = false
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Only server errors or responses without a network part are retried
        val code = response.networkResponse?.code
        if (code != null && code < 500) {
            return response
        }
        var tryCount = 0
        // The loop runs while the response is unsuccessful. For example, 503, 503, 200 returns the
        // 200 after three calls, while three 503s return the last one.
        while (!response.isSuccessful && tryCount < 2) {
            tryCount++

            // Retry
            response.close()
            response = chain.proceed(request)
        }

        return response
    }
}
