/*
 * For every value received, null included, emits a freshly built Loading, typed over a list of
 * ChallanWithPackagesData, to the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ChallanWithPackagesData
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingChallanCollector<T>(private val unsafeFlow: FlowCollector<Loading<List<ChallanWithPackagesData>>>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        unsafeFlow.emit(Loading())
    }
}
