/*
 * Turns a Preferences flow into a Flow<String?>: collect subscribes upstream through an
 * AuthTokenCollector, so each Preferences emission yields one token, repeats and nulls included.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthTokenFlow(
    private val upstream: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            AuthTokenCollector(appSettings, collector)
        )
    }
}
