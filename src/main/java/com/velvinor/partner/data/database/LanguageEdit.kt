/*
 * Stores the app language: invoking it with preferences being edited sets the settings'
 * appLanguage key, replacing any earlier value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.MutablePreferences

class LanguageEdit(
    val settings: AppSettingsImpl,
    val language: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[settings.appLanguage] = language
    }
}
