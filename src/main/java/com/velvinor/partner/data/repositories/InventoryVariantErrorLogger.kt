/*
 * Logs a failing API status code to Timber, wrapped in an ApiException.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.network.ApiException
import timber.log.Timber

internal object InventoryVariantErrorLogger : (Int) -> Unit {
    override fun invoke(code: Int) {
        Timber.e(ApiException(code))
    }
}
