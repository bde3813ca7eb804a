package com.velvinor.partner.analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/** Hands the app's Adjust events to the Adjust SDK. */
class AdjustAnalytics {

    fun trackEvent(event: AdjustEvent) {
        Adjust.trackEvent(event)
    }
}
