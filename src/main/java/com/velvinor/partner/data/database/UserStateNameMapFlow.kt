/*
 * Presents a Preferences flow as a non-null String flow of the userState value, passing each
 * snapshot to UserStateNameMapCollector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserStateNameMapFlow(
    private val flow: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>
    ) {
        // Each collect call starts a separate upstream collection.
        flow.collect(
            UserStateNameMapCollector(
                collector,
                appSettings
            )
        )
    }
}
