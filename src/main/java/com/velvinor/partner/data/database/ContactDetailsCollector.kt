/*
 * Builds a ContactDetailsImpl from the contactNumber and contactEmail entries of each Preferences
 * snapshot and forwards it downstream.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import com.velvinor.partner.data.api.model.ContactDetailsImpl

import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsCollector (
    private val appSettings: AppSettingsImpl,
    private val downstream: FlowCollector<ContactDetailsImpl>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry is passed on as null, not defaulted, and a new object goes out for every
        // snapshot.
        downstream.emit(
            ContactDetailsImpl (
                phoneNumber = value[appSettings.contactNumber],
                email = value[appSettings.contactEmail]
            )
        )
    }
}
