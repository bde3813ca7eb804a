/*
 * Stores the payment id: invoking it with preferences being edited sets the settings' paymentId
 * key, replacing any earlier value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.MutablePreferences

class PaymentIdEdit(
    val settings: AppSettingsImpl,
    val paymentId: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[settings.paymentId] = paymentId
    }
}
