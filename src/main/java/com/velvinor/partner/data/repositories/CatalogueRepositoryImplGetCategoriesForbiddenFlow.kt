/*
 * Collects the upstream through the forbidden collector, which wraps the downstream collector, so
 * every upstream value passes through that collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatalogueRepositoryImplGetCategoriesForbiddenFlow(val upstream: Flow<*>) : Flow<Failure> {

   override suspend fun collect(collector: FlowCollector<Failure>) {
      // An empty upstream gives the forbidden collector nothing to handle.
      upstream.collect(CatalogueRepositoryImplGetCategoriesForbiddenCollector(collector))
   }
}
