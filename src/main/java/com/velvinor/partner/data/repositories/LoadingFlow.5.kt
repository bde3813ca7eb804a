/*
 * Wraps any flow so collecting it sends one Loading per upstream value; upstream completion and
 * exceptions pass straight through, since collect only delegates.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow<T>(private val flow: Flow<T>) : Flow<Loading<List<PromotedCategoryProductEntity>>> {
    override suspend fun collect(collector: FlowCollector<Loading<List<PromotedCategoryProductEntity>>>) {
        flow.collect(LoadingCollector(collector))
    }
}
