/*
 * Forwards the userMobileNumber string from each Preferences snapshot to the downstream collector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserMobileNumberMapCollector(
    private val collector: FlowCollector<String?>,
    private val appSettings: AppSettingsImpl,
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key is passed on as null, not replaced.
        collector.emit(value[appSettings.userMobileNumber])
    }
}
