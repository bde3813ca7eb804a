/*
 * Emits the value under appSettings.isLoyaltyDiscountDialogShown for each Preferences snapshot,
 * falling back to false when unset; unchanged values are emitted again, not filtered.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LoyaltyDiscountDialogShownFlowCollector(
    private val downstream: FlowCollector<Boolean>, 
    private val appSettings: AppSettingsImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[appSettings.isLoyaltyDiscountDialogShown] ?: false)
    }
}
