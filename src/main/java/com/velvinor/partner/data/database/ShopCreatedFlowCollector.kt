/*
 * Emits the value stored under appSettings.isShopCreated for each Preferences snapshot, or false
 * when the key is absent; repeated equal values still pass through.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShopCreatedFlowCollector(
    private val downstream: FlowCollector<Boolean>, 
    private val appSettings: AppSettingsImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[appSettings.isShopCreated] ?: false)
    }
}
