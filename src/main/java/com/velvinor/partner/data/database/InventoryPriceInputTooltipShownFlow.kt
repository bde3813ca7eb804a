/*
 * Turns a stream of preferences snapshots into a Boolean stream that tells whether the inventory
 * price input tooltip has been shown.
 */
package com.velvinor.partner.data.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InventoryPriceInputTooltipShownFlow(
    private val upstream: Flow<androidx.datastore.preferences.core.Preferences>,
    private val settings: AppSettingsImpl
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own collection of upstream and wraps the caller's
        // collector, so every snapshot is mapped to the flag before it reaches the caller.
        upstream.collect(
            InventoryPriceInputTooltipShownFlowCollector(
                collector,
                settings
            )
        )
    }
}
