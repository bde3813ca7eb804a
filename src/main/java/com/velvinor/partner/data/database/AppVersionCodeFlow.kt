/*
 * Turns a Preferences flow into a Flow<Int>: collect subscribes upstream through an
 * AppVersionCodeCollector, so each Preferences emission yields one Int, repeats included.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppVersionCodeFlow(
    private val upstream: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            AppVersionCodeCollector(appSettings, collector)
        )
    }
}
