/*
 * Emits a single null banner item, giving the collector a starting value with no banner.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomePelraVexItem
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelPelravexBannerStatusInitial {

    suspend fun emitInitial(collector: FlowCollector<HomePelraVexItem?>) {
        collector.emit(null)
    }
}
