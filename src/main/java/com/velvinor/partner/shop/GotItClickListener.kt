package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.android.tools.r8.GeneratedOutlineSupport
import com.moengage.core.Properties

class GotItClickListener(
    private val fragment: PPDukanUpdateFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val analyticsService = fragment.analyticsService
        // Logs the event to both analytics services, sets the open flag to true, then pops this
        // screen.
        GeneratedOutlineSupport.outline72(analyticsService.firebaseAnalytics, "pd_got_it")
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_got_it", Properties())
        fragment.analyticsService.setOpenDukaan(true)
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
