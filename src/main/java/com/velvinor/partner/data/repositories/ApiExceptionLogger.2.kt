/*
 * Reports a failed HTTP status code by logging an ApiException through Timber.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.network.ApiException

import timber.log.Timber

object ApiExceptionLogger : (Int) -> Unit {
    override fun invoke(code: Int) {
        Timber.e(ApiException(code))
    }
}
