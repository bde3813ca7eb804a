/*
 * Emits the firm name stored under settings.userFirmName for each Preferences snapshot that
 * upstream delivers.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFirmNameFlow(
    private val upstream: Flow<Preferences>,
    private val settings: AppSettingsImpl
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A missing key yields an empty string rather than null.
        upstream.collect { preferences ->
            collector.emit(preferences[settings.userFirmName] ?: "")
        }
    }
}
