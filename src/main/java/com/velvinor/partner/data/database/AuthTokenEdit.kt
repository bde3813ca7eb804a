/*
 * Stores the auth token: invoking it with preferences being edited sets the settings' authToken
 * key, replacing any earlier value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.MutablePreferences

class AuthTokenEdit(
    val settings: AppSettingsImpl,
    val authToken: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[settings.authToken] = authToken
    }
}
