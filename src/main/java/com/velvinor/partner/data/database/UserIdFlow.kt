/*
 * Reads the Int stored under settings.userId from each Preferences snapshot upstream emits and
 * re-emits it, one value per snapshot.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that returns userId.
 */
class UserIdFlow (
    private val upstream: Flow<Preferences>,
    private val settings: AppSettingsImpl
): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // A missing key emits 0.
        upstream.collect { preferences ->
            collector.emit(preferences[settings.userId] ?: 0)
        }
    }
}
