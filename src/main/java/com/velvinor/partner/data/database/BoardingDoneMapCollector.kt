package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards one value per preferences snapshot and repeats it when unrelated keys change.
 */
class BoardingDoneMapCollector(
    private val collector: FlowCollector<Boolean?>,
    private val appSettings: AppSettingsImpl,
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the flag has never been stored
        collector.emit(value[appSettings.boardingDone])
    }
}
