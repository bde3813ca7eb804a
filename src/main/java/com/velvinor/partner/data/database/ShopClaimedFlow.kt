/*
 * Turns an upstream Preferences flow into a Boolean flow: each collection wraps the caller's
 * collector in a ShopClaimedFlowCollector, which maps every snapshot.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShopClaimedFlow(
    private val upstream: Flow<Preferences>, 
    private val appSettings: AppSettingsImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShopClaimedFlowCollector(collector, appSettings))
    }
}
