/*
 * Turns a flow of category entity lists into Success results, and SuccessCategoriesCollector does
 * the wrapping for each item.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessCategoriesFlow(
    private val upstream: Flow<List<CategoryEntity>>
) : Flow<Success<List<CategoryEntity>>> {

    /**
     * Here upstream is typed, so the payload is kept rather than discarded as in the Failure and
     * Loading flows.
     */
    override suspend fun collect(collector: FlowCollector<Success<List<CategoryEntity>>>) {
        upstream.collect(SuccessCategoriesCollector(collector))
    }
}
