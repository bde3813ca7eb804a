/*
 * Logs the update-information event to Firebase and MoEngage, then navigates from the shop detail
 * screen to the edit screen using the fragment's nav controller.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties

class EditInformationClickListener(
    private val detail: PartnerDukanDetail
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val analyticsService = detail.analyticsService
        analyticsService.firebaseAnalytics.logEvent("pd_update_information", null)
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_update_information", Properties())
        // findNavController throws unless the detail fragment sits inside a NavHostFragment.
        val navController = NavHostFragment.findNavController(detail)
        detail.navigation.navigateToPPDukaanEditScreen(navController)
    }
}
