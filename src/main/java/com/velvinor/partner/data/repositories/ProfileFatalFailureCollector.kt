/*
 * Flow collector adapter that ignores each upstream value's content and emits a FATAL failure
 * downstream instead, one per value received.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

private class ProfileFatalFailureCollector<T>(
    private val downstream: FlowCollector<Failure>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}
