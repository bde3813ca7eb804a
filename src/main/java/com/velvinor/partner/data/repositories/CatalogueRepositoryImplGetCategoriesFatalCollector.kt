package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/** Replaces every upstream value with a fatal failure. */
class CatalogueRepositoryImplGetCategoriesFatalCollector(val collector: FlowCollector<Failure>) : FlowCollector<Any?> {

   override suspend fun emit(value: Any?) {
      // FATAL here, where the retry collector uses RETRY, and the upstream value is discarded.
      val failure = Failure(FailureType.FATAL)
      collector.emit(failure)
   }
}
