/*
 * Turns each emitted list of popular chemical entities into a default Loading, one per emission,
 * so downstream never receives the list itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularChemicalEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(private val flow: Flow<List<PopularChemicalEntity>>) :
    Flow<Loading<List<PopularChemicalEntity>>> {

    override suspend fun collect(collector: FlowCollector<Loading<List<PopularChemicalEntity>>>) =
        flow.collect(LoadingCollector(collector))
}
