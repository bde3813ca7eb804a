/*
 * Forwards the userState string from each Preferences snapshot to the downstream collector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserStateNameMapCollector(
    private val collector: FlowCollector<String>,
    private val appSettings: AppSettingsImpl,
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key becomes an empty string, so the flow stays non-null.
        collector.emit(value[appSettings.userState] ?: "")
    }
}
