/*
 * Presents a Preferences flow as a non-null Boolean flow for the
 * isInventoryFilterBrandsTooltipShown key, sending each snapshot through
 * InventoryFilterBrandsTooltipShownMapCollector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InventoryFilterBrandsTooltipShownMapFlow(
    private val flow: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>
    ) {
        // This emits on every snapshot, even when this key is unchanged.
        flow.collect(
            InventoryFilterBrandsTooltipShownMapCollector(
                collector,
                appSettings
            )
        )
    }
}
