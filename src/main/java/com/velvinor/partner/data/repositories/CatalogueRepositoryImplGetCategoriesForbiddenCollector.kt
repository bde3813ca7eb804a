/*
 * The forbidden flow passes this to upstream.collect. Each emit suspends until the downstream
 * collector has taken the failure, so backpressure passes straight through.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/** Replaces every upstream value with a forbidden failure. */
class CatalogueRepositoryImplGetCategoriesForbiddenCollector(val collector: FlowCollector<Failure>) : FlowCollector<Any?> {

   override suspend fun emit(value: Any?) {
      collector.emit(Failure(FailureType.FORBIDDEN))
   }
}
