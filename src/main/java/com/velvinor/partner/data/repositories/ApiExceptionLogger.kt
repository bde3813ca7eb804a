/*
 * Logs each failed API status code to Timber as an ApiException.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.network.ApiException
import timber.log.Timber

val ApiExceptionLogger: (Int) -> Unit = { code -> Timber.e(ApiException(code)) }
