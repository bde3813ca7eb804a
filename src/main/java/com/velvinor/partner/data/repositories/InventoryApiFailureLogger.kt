/*
 * Logs an ApiException that carries the given HTTP response code.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.network.ApiException
import timber.log.Timber

fun InventoryApiFailureLogger(responseCode: Int) {
    Timber.e(ApiException(responseCode))
}
