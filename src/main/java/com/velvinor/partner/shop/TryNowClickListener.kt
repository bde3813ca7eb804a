/*
 * Logs the try-now event to Firebase and MoEngage, then moves from the info screen to the business
 * details screen through the fragment's nav controller.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties

class TryNowClickListener(
    private val fragment: PPDukanInfoFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val analyticsService = fragment.analyticsService
        analyticsService.firebaseAnalytics.logEvent("pd_try_now", null)
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_try_now", Properties())
        fragment.navigation.navigateToBusinessDetails(NavHostFragment.findNavController(fragment))
    }
}
