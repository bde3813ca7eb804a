/*
 * Logs the given HTTP code as an ApiException through Timber, matching the onApiFailure callback
 * type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.network.ApiException
import timber.log.Timber

internal object VariantsApiFailureLogger : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
      Timber.e(ApiException(code))
  }
}
