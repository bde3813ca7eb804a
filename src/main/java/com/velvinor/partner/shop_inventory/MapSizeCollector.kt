/*
 * Adapts a collector of integers so that each map emitted upstream is passed downstream as its
 * entry count.
 */
package com.velvinor.partner.shop_inventory

import kotlinx.coroutines.flow.FlowCollector

internal class MapSizeCollector(private val collector: FlowCollector<Int>) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        collector.emit(value.size)
    }
}
