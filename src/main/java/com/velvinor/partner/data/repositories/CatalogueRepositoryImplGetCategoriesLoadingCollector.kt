package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

/** Replaces every upstream value with a loading state without data. */
class CatalogueRepositoryImplGetCategoriesLoadingCollector(val collector: FlowCollector<Loading<List<CategoryEntity>>>) : FlowCollector<Any?> {

   override suspend fun emit(value: Any?) {
      // A new Loading is built on each emit, and the upstream value, even null, is discarded.
      val loading = Loading<List<CategoryEntity>>()
      collector.emit(loading)
   }
}
