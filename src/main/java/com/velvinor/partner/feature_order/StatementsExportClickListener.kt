/*
 * On export, logs statement_export to Firebase and MoEngage, checks that a type and a date range
 * are chosen, then starts the download and observes its result.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.view.View
import com.moengage.core.Properties

class StatementsExportClickListener(private val fragment: StatementsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analyticsService.apply {
            firebaseAnalytics.logEvent("statement_export", Bundle())
            moEngageAnalytics.moEHelper.trackEvent("statement_export", Properties())

            fragment.viewModel.run {
                // A missing type or date range throws IllegalArgumentException, after both events
                // have already been logged.
                type ?: throw IllegalArgumentException("No type set.")
                statementsDateRange ?: throw IllegalArgumentException("No date range set.")
                downloadAccountStatement()
                    .observe(fragment.viewLifecycleOwner, StatementsExportResultObserver(fragment))
            }
        }
    }
}
