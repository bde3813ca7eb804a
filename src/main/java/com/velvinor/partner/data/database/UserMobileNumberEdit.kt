/*
 * Stores the phone number: invoking it with preferences being edited sets the settings'
 * userMobileNumber key, replacing any earlier value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.MutablePreferences

class UserMobileNumberEdit(
    val settings: AppSettingsImpl,
    val phoneNumber: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[settings.userMobileNumber] = phoneNumber
    }
}
