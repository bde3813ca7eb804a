/*
 * Replaces each upstream value with a new Loading() typed for a list of categories.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingCategoriesCollector(
    private val collector: FlowCollector<Loading<List<CategoryEntity>>>
) : FlowCollector<Any?> {

    /**
     * A new Loading instance is built for each item, and the incoming value is discarded.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(Loading())
    }
}
