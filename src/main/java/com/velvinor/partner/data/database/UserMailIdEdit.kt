/*
 * Stores the mail id: invoking it with preferences being edited sets the settings' userMailId key,
 * replacing any earlier value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.MutablePreferences

class UserMailIdEdit(
    val settings: AppSettingsImpl,
    val mailId: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[settings.userMailId] = mailId
    }
}
