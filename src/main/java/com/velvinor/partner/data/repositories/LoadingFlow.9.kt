/*
 * Turns each source emission into a Loading through LoadingEmitCollector, so collectors see only
 * loading states, repeated whenever the source emits, and never the data.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.VirtualAccountWithReceiver
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(
    private val source: Flow<Any?>
) : Flow<Loading<VirtualAccountWithReceiver>> {

    override suspend fun collect(collector: FlowCollector<Loading<VirtualAccountWithReceiver>>) {
        this.source.collect(LoadingEmitCollector(collector))
    }

}
