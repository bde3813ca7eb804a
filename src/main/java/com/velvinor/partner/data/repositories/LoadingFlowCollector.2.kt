/*
 * Turns each upstream value into a Loading built without the value; LoadingFlow collects its
 * source through this collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowCollector<T>(
    private val collector: FlowCollector<Loading<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}
