/*
 * Maps each upstream value, of any type, to a RETRY failure sent to the wrapped collector, which
 * is the one given to the retry flow's collect.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/** Replaces every upstream value with a retryable failure. */
class CatalogueRepositoryImplGetCategoriesRetryCollector(val collector: FlowCollector<Failure>) : FlowCollector<Any?> {

   override suspend fun emit(value: Any?) {
      // A new Failure is built on each call, so two upstream values yield two separate failures.
      val failure = Failure(FailureType.RETRY)
      collector.emit(failure)
   }
}
