/*
 * Turns each Preferences snapshot into the askForDeepLink flag, emitting false when the key is
 * absent, and passes that flag to the wrapped collector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShouldAskToOpenDeepLinkCollector(
    private val collector: FlowCollector<Boolean>,
    private val appSettings: AppSettingsImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[appSettings.askForDeepLink] ?: false)
    }
}
