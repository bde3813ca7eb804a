/*
 * Wraps each emitted list of category entities in Success and forwards it downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class SuccessCategoriesCollector(
    private val collector: FlowCollector<Success<List<CategoryEntity>>>
) : FlowCollector<List<CategoryEntity>> {

    /**
     * The list is passed on as it is, so an empty list still produces a Success.
     */
    override suspend fun emit(value: List<CategoryEntity>) {
        collector.emit(Success(value))
    }
}
