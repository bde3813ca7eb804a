/*
 * Receives Preferences snapshots and forwards the isInventoryAddProductsTooltipShown value to the
 * downstream collector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class InventoryAddProductsTooltipShownMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val appSettings: AppSettingsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields false, so downstream never sees null.
        collector.emit(value[appSettings.isInventoryAddProductsTooltipShown] ?: false)
    }
}
