/*
 * Turns each element of the source flow into a Loading state for a ChallanWithPackagesData list
 * through LoadingChallanCollector, and the source runs anew on every collect call.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ChallanWithPackagesData
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingChallanFlow<T>(private val unsafeTransformInlined: Flow<T?>) :
    Flow<Loading<List<ChallanWithPackagesData>>> {
    override suspend fun collect(collector: FlowCollector<Loading<List<ChallanWithPackagesData>>>) {
        unsafeTransformInlined.collect(LoadingChallanCollector(collector))
    }

}
