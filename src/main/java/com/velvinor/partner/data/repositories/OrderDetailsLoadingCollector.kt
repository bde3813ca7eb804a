/*
 * Turns each upstream value into a single Loading emission for the wrapped collector, dropping the
 * value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsLoadingCollector<T>(private val collector: FlowCollector<Loading<out T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}
