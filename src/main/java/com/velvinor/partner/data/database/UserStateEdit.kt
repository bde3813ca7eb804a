/*
 * Stores the state name: invoking it with preferences being edited sets the settings' userState
 * key, replacing any earlier value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.MutablePreferences

class UserStateEdit(
    val settings: AppSettingsImpl,
    val stateName: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[settings.userState] = stateName
    }
}
