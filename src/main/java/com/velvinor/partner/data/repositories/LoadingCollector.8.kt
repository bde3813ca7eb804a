/*
 * Emits one Loading for finance-state data, built with no arguments, per value received; the value
 * and its type T are discarded.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.FinanceStateEntity
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector<T>(
    private val downstream: FlowCollector<com.velvinor.partner.domain.Loading<FinanceStateEntity>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(com.velvinor.partner.domain.Loading())
    }
}
