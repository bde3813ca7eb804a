/*
 * Turns an upstream Preferences flow into a Boolean flow: each collection wraps the caller's
 * collector in a LoyaltyDiscountDialogShownFlowCollector, which maps every snapshot.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoyaltyDiscountDialogShownFlow(
    private val upstream: Flow<Preferences>, 
    private val appSettings: AppSettingsImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoyaltyDiscountDialogShownFlowCollector(collector, appSettings))
    }
}
