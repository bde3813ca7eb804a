/*
 * Logs a failed companies API status code as an ApiException.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.network.ApiException
import timber.log.Timber

val CompaniesApiFailureLogger: (Int) -> Unit = { statusCode ->
    Timber.e(ApiException(statusCode))
}
