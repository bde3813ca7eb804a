/*
 * Turns a Preferences flow into a Flow<ContactDetailsImpl>: each collect subscribes upstream
 * through a ContactDetailsCollector, and every snapshot yields one object, whether or not the
 * contact entries changed.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences

import com.velvinor.partner.data.api.model.ContactDetailsImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsFlow (
    private val upstream: Flow<Preferences>,
    private val appSettings: AppSettingsImpl
) : Flow<ContactDetailsImpl> {
    override suspend fun collect(collector: FlowCollector<ContactDetailsImpl>) {
        upstream.collect(
            ContactDetailsCollector(appSettings, collector)
        )
    }
}
