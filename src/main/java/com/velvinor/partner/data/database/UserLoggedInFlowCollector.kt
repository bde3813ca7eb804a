/*
 * Forwards the logged-in flag from each preferences snapshot; an absent loggedIn key is emitted as
 * false, never null.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserLoggedInFlowCollector(
    val downStream: FlowCollector<Boolean>,
    val settings: AppSettingsImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downStream.emit(value[settings.loggedIn] ?: false)
    }
}
