/*
 * Turns any upstream flow into a flow of RETRY failures, one for each upstream value, by
 * collecting through the retry collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatalogueRepositoryImplGetCategoriesRetryFlow(val upstream: Flow<*>) : Flow<Failure> {

   override suspend fun collect(collector: FlowCollector<Failure>) {
      // A new wrapper is made on each collect call, so each subscription gets its own.
      upstream.collect(CatalogueRepositoryImplGetCategoriesRetryCollector(collector))
   }
}
