/*
 * Turns an upstream Preferences flow into a String flow: each collection wraps the caller's
 * collector in a LanguageFlowCollector that carries defaultLang as its fallback.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlow(
    private val upstream: Flow<Preferences>, 
    private val appSettings: AppSettingsImpl, 
    private val defaultLang: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LanguageFlowCollector(collector, appSettings, defaultLang))
    }
}
