/*
 * Stores the firm name: invoking it with preferences being edited sets the settings' userFirmName
 * key, replacing any earlier value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.MutablePreferences

class UserFirmNameEdit(
    val settings: AppSettingsImpl,
    val name: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[settings.userFirmName] = name
    }
}
