package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularChemicalEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unconstrained; the list type only fixes the downstream Loading type.
 */
class LoadingCollector<T>(private val collector: FlowCollector<Loading<List<PopularChemicalEntity>>>) :
    FlowCollector<T> {

    // Every upstream value is replaced by a loading state without data.
    override suspend fun emit(value: T) = collector.emit(Loading())
}
