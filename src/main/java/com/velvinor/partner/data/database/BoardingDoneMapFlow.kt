/*
 * Turns each Preferences snapshot from the wrapped flow into the boardingDone value, which is null
 * when that key is unset.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardingDoneMapFlow(
    private val flow: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>
    ) {
        // Each collect call starts its own upstream collection with a fresh collector.
        flow.collect(
            BoardingDoneMapCollector(
                collector,
                appSettings
            )
        )
    }
}
