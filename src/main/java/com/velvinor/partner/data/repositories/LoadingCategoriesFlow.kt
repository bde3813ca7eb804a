/*
 * Exposes any upstream flow as Loading states for category lists, and collect hands the mapping to
 * LoadingCategoriesCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingCategoriesFlow(
    private val upstream: Flow<Any?>
) : Flow<Loading<List<CategoryEntity>>> {

    /**
     * There is no buffering or deduplication, so two upstream items yield two Loading emissions.
     */
    override suspend fun collect(collector: FlowCollector<Loading<List<CategoryEntity>>>) {
        upstream.collect(LoadingCategoriesCollector(collector))
    }
}
