/*
 * Turns a Preferences flow into a Flow<Int>: collect subscribes upstream through a
 * GeneralNotificationCountCollector, so each Preferences emission yields one count, repeats
 * included.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeneralNotificationCountFlow(
    private val upstream: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            GeneralNotificationCountCollector(appSettings, collector)
        )
    }
}
