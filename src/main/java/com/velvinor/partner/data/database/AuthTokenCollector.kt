/*
 * Maps each Preferences snapshot to its authToken value and forwards it downstream, emitting null
 * when the key is absent.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class AuthTokenCollector(
    private val appSettings: AppSettingsImpl,
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[appSettings.authToken])
    }
}
