/*
 * Turns any upstream flow into a flow of FATAL failures, one for each upstream value, whatever
 * that value is.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatalogueRepositoryImplGetCategoriesFatalFlow(val upstream: Flow<*>) : Flow<Failure> {

   override suspend fun collect(collector: FlowCollector<Failure>) {
      // Nothing runs until collect is called, and an empty upstream yields no failure.
      upstream.collect(CatalogueRepositoryImplGetCategoriesFatalCollector(collector))
   }
}
