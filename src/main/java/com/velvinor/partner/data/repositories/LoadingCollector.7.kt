/*
 * Ignores each received value and sends a newly built Loading, typed for payment entity lists, to
 * the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PaymentEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector<T>(
    private val collector: FlowCollector<Loading<List<PaymentEntity>>>
) : FlowCollector<T> {

    /**
     * A new Loading is built per value, so three upstream emissions give three Loading emissions.
     */
    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}
