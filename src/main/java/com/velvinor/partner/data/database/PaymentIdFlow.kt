package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that returns the stored payment id, or an empty string if none is stored.
 */
class PaymentIdFlow(
    private val upstream: Flow<Preferences>,
    private val settings: AppSettingsImpl
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A missing key emits an empty string, which callers cannot tell apart from a stored empty
        // id.
        upstream.collect { preferences ->
            collector.emit(preferences[settings.paymentId] ?: "")
        }
    }
}
