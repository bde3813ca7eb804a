/*
 * Ignores each incoming value and instead emits a Loading built with default arguments to the
 * wrapped collector, once for each upstream emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.VirtualAccountWithReceiver
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingEmitCollector(private val collector: FlowCollector<Loading<VirtualAccountWithReceiver>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Loading())
    }
}
