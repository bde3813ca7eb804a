/*
 * Wraps a flow of maps so its collectors receive only each map's entry count, one per upstream
 * emission, through MapSizeCollector.
 */
package com.velvinor.partner.shop_inventory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MapSizeFlow(private val source: Flow<Map<*, *>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(MapSizeCollector(collector))
    }
}
