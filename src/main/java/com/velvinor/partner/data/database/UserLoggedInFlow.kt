/*
 * Exposes the logged-in state as a Boolean flow; each collect runs upstream once and maps every
 * preferences snapshot through UserLoggedInFlowCollector.
 */
package com.velvinor.partner.data.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserLoggedInFlow(
    val upstream: Flow<androidx.datastore.preferences.core.Preferences>,
    val settings: AppSettingsImpl
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserLoggedInFlowCollector(collector,settings))
    }
}
