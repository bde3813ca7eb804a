/*
 * Builds a PelraVexDetailsImpl from the userId, pelraVexAPIKey and userPelraVexToken entries of
 * each Preferences snapshot and forwards it downstream.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import com.velvinor.partner.data.api.model.PelraVexDetailsImpl

import kotlinx.coroutines.flow.FlowCollector

class PelraVexDetailsCollector (
    private val appSettings: AppSettingsImpl,
    private val downstream: FlowCollector<PelraVexDetailsImpl>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Arguments are positional, so their order must match the constructor; userId becomes a
        // String, and any missing entry becomes an empty string.
        downstream.emit(
            PelraVexDetailsImpl(
                value[appSettings.userId]?.toString() ?: "",
                value[appSettings.pelraVexAPIKey] ?: "",
                value[appSettings.userPelraVexToken] ?: ""
            )
        )
    }
}
