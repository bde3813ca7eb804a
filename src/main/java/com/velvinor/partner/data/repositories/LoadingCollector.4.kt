/*
 * Emits one empty Loading per received value, so the value is never passed on.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector<T>(private val collector: FlowCollector<Loading<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Loading<T>())

}
