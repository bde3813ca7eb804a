/*
 * Drops each value it receives and emits a new Loading for DealerProfileEntity in its place; T
 * need not be related to that entity type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector<T>(private val collector: FlowCollector<Loading<DealerProfileEntity>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}
