/*
 * Maps each Preferences snapshot to its generalNotificationCount value and forwards it downstream,
 * emitting 0 when the key is absent.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class GeneralNotificationCountCollector(
    private val appSettings: AppSettingsImpl,
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[appSettings.generalNotificationCount] ?: 0)
    }
}
