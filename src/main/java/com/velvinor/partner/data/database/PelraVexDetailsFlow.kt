/*
 * Wraps a Preferences flow as a Flow<PelraVexDetailsImpl>, handing the mapping of each snapshot to
 * a PelraVexDetailsCollector built around the caller's collector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import com.velvinor.partner.data.api.model.PelraVexDetailsImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PelraVexDetailsFlow (
    private val upstream: Flow<Preferences>,
    private val appSettings: AppSettingsImpl
) : Flow<PelraVexDetailsImpl> {
    /**
     * Each collect subscribes upstream anew, and a new PelraVexDetailsImpl follows every snapshot.
     */
    override suspend fun collect(collector: FlowCollector<PelraVexDetailsImpl>) {
        // The call suspends for as long as upstream keeps emitting, and an exception from upstream
        // or the downstream collector reaches the caller.
        upstream.collect(
            PelraVexDetailsCollector(appSettings, collector)
        )
    }
}
