/*
 * Maps every Preferences snapshot from upstream to the value under settings.deepLink, emitting
 * once per upstream emission.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that returns pending deep link, if it's available.
 */
class PendingDeepLinkFlow (
    private val upstream: Flow<Preferences>,
    private val settings: AppSettingsImpl
): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // No fallback is applied, so an absent key emits null.
        upstream.collect { preferences ->
            collector.emit(preferences[settings.deepLink])
        }
    }
}
