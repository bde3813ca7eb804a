/*
 * Emits the value stored under appSettings.isCartExists for each Preferences snapshot, or false
 * when the key is absent; equal consecutive values are still forwarded.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CartExistsFlowCollector(
    private val downstream: FlowCollector<Boolean>, 
    private val appSettings: AppSettingsImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[appSettings.isCartExists] ?: false)
    }
}
