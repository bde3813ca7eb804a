/*
 * On a credit button click, logs the VIEW_CREDIT analytics event, then requests a PelraVex token
 * and sends each result to OnBoardingResultObserver on the view lifecycle.
 */
package com.velvinor.partner.profile

import android.view.View
import com.velvinor.partner.analytics.AnalyticsService

class PelraVexCreditClickListener(
    private val fragment: ProfileDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.analyticsService.onPelraVexCreditActivity(AnalyticsService.PelraVexActivity.VIEW_CREDIT)
        fragment.viewModel.getPelraVexToken()
            .observe(fragment.viewLifecycleOwner, OnBoardingResultObserver(fragment))
    }

}
