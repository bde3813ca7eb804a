/*
 * Handles the got-it button on the update screen: it logs the event to both analytics services,
 * calls setOpenDukaan(true) on the analytics service, and then pops the back stack.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties

class GotItClickListener(
    private val fragment: PPDukanUpdateFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val analyticsService = fragment.analyticsService
        analyticsService.firebaseAnalytics.logEvent("pd_got_it", null)
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_got_it", Properties())
        fragment.analyticsService.setOpenDukaan(true)
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
