/*
 * Turns any upstream flow into a flow of Loading states for category lists with no data, one for
 * each upstream value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatalogueRepositoryImplGetCategoriesLoadingFlow(val upstream: Flow<*>) : Flow<Loading<List<CategoryEntity>>> {

   override suspend fun collect(collector: FlowCollector<Loading<List<CategoryEntity>>>) {
      // Upstream exceptions and cancellation pass through unchanged, since nothing here catches
      // them.
      upstream.collect(CatalogueRepositoryImplGetCategoriesLoadingCollector(collector))
   }
}
