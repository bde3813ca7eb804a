/*
 * Emits the string stored under appSettings.appLanguage for each Preferences snapshot, or
 * defaultLang when that key is missing, so downstream never receives null.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlowCollector(
    private val downstream: FlowCollector<String>, 
    private val appSettings: AppSettingsImpl, 
    private val defaultLang: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[appSettings.appLanguage] ?: defaultLang)
    }
}
