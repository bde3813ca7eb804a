/*
 * Presents a Preferences flow as a flow of the nullable userMobileNumber value, passing each
 * snapshot to UserMobileNumberMapCollector.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserMobileNumberMapFlow(
    private val flow: Flow<Preferences>,
    private val appSettings: AppSettingsImpl,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>
    ) {
        // This emits on every snapshot, even when the number is unchanged.
        flow.collect(
            UserMobileNumberMapCollector(
                collector,
                appSettings
            )
        )
    }
}
