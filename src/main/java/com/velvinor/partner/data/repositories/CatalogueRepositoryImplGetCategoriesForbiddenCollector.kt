package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/** Replaces every upstream value with a forbidden failure. */
class CatalogueRepositoryImplGetCategoriesForbiddenCollector(val thisUnsafeFlow: FlowCollector<Failure>) : FlowCollector<Any?> {

   override suspend fun emit(value: Any?) {
      thisUnsafeFlow.emit(Failure(FailureType.FORBIDDEN))
   }
}
