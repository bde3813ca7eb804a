/*
 * Presents a Preferences flow as a flow of the nullable userMailId value, passing each snapshot to
 * UserMailIdMapCollector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserMailIdMapFlow(
    private val flow: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>
    ) {
        // Each collect call starts a separate upstream collection.
        flow.collect(
            UserMailIdMapCollector(
                collector,
                appSettings
            )
        )
    }
}
