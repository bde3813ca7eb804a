package com.velvinor.partner.data.repositories

import com.velvinor.partner.network.ApiException
import timber.log.Timber

/**
 * Logs [ApiException] for given HTTP status code with [timber.log.Timber]
 */
internal object ApiExceptionLogger : (Int) -> Unit {
    /**
     * Matches the onApiFailure parameter, so it can be passed directly.
     */
    override fun invoke(statusCode: Int) {
        Timber.e(ApiException(statusCode))
    }
}
