/*
 * Forwards the userMailId string from each Preferences snapshot to the downstream collector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserMailIdMapCollector(
    private val collector: FlowCollector<String?>,
    private val appSettings: AppSettingsImpl,
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // There is no default here, so an absent key emits null.
        collector.emit(value[appSettings.userMailId])
    }
}
