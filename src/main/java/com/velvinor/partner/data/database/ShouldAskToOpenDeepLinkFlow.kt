/*
 * A cold Flow<Boolean> that, on each collect, collects the wrapped Preferences flow through
 * ShouldAskToOpenDeepLinkCollector, so each snapshot yields one askForDeepLink value.
 */
package com.velvinor.partner.data.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShouldAskToOpenDeepLinkFlow(
    private val flow: Flow<Preferences>,
    private val appSettings: AppSettingsImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ShouldAskToOpenDeepLinkCollector(collector, appSettings))
    }
}
