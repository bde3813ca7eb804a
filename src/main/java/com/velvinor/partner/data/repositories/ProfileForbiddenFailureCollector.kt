/*
 * Flow collector adapter that discards each upstream value's content and forwards a FORBIDDEN
 * failure downstream in its place, one per value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileForbiddenFailureCollector<T>(
    private val downstream: FlowCollector<Failure>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FORBIDDEN))
    }
}
