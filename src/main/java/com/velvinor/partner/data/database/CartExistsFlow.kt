/*
 * Turns an upstream Preferences flow into a Boolean flow: each collection wraps the caller's
 * collector in a CartExistsFlowCollector, which maps every snapshot.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartExistsFlow(
    private val upstream: Flow<Preferences>, 
    private val appSettings: AppSettingsImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CartExistsFlowCollector(collector, appSettings))
    }
}
