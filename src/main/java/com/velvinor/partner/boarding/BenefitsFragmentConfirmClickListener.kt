/*
 * Handles the confirm click on BenefitsFragment. It logs the same boarding_confirm_benefits event
 * to Firebase Analytics and to MoEngage with empty properties, then navigates to the phone number
 * step through the fragment's NavController.
 */
package com.velvinor.partner.boarding

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties

class BenefitsFragmentConfirmClickListener(private val fragment: BenefitsFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val analyticsService = fragment.analyticsService
        analyticsService.firebaseAnalytics.logEvent("boarding_confirm_benefits", null)
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("boarding_confirm_benefits", Properties())
        fragment.navigation.navigateToPhoneNumber(NavHostFragment.findNavController(fragment))
    }
}
