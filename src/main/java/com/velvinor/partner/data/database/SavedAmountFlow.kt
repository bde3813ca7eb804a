/*
 * Turns each Preferences snapshot from upstream into the Float stored under settings.savedAmount,
 * one emission per snapshot.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that returns saved amount
 */
class SavedAmountFlow (
    private val upstream: Flow<Preferences>,
    private val settings: AppSettingsImpl
): Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // An absent key emits 0f, which cannot be told apart from a stored zero.
        upstream.collect { preferences ->
            collector.emit(preferences[settings.savedAmount] ?: 0f)
        }
    }
}
