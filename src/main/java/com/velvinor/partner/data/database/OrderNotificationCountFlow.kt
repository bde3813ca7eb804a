package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that returns the stored order notification count, or 0 if none is stored.
 */
class OrderNotificationCountFlow (
    private val upstream: Flow<Preferences>,
    private val settings: AppSettingsImpl
): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits on every upstream preferences change, even when the count is unchanged; a missing
        // key yields 0.
        upstream.collect { preferences ->
            collector.emit(preferences[settings.orderNotificationCount] ?: 0)
        }
    }
}
