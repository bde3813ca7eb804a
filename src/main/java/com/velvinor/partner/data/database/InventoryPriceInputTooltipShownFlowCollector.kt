/*
 * Reads the tooltip-shown flag from each preferences snapshot and passes it to the downstream
 * collector, one emission per snapshot.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class InventoryPriceInputTooltipShownFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val settings: AppSettingsImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key reads as false, so until the flag is first written the tooltip counts as
        // not shown.
        downstream.emit(value[settings.isInventoryPriceInputTooltipShown] ?: false)
    }
}
