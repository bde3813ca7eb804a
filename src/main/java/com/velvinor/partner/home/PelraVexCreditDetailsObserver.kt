/*
 * Mirrors credit details into analytics user data: for each non-null value it sets three Firebase
 * user properties and three MoEngage user attributes from maxLimit, availableLimit and
 * inactiveReason.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer

import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.PelraVexCreditDetails

class PelraVexCreditDetailsObserver(private val fragment: HomeFragment) : Observer<PelraVexCreditDetails?> {

    override fun onChanged(pelraVexCreditDetails: PelraVexCreditDetails?) {
        // A null emission returns before any call, leaving earlier property values untouched.
        pelraVexCreditDetails ?: return
        val analyticsService: AnalyticsService = fragment.analyticsService
        val maxLimit = pelraVexCreditDetails.maxLimit
        val currentlyUsedLimit = pelraVexCreditDetails.availableLimit
        val creditNote = pelraVexCreditDetails.inactiveReason
        // Report the credit limits both as Firebase user properties and MoEngage user attributes
        analyticsService.firebaseAnalytics.setUserProperty("Plantixcredit_limit", maxLimit.toString())
        analyticsService.firebaseAnalytics.setUserProperty("credit_limit_used", currentlyUsedLimit.toString())
        analyticsService.firebaseAnalytics.setUserProperty("creditnoteamount", creditNote)
        analyticsService.moEngageAnalytics.setUserAttribute(
            MoEngageAnalytics.UserAttribute.VELVINOR_CREDIT_LIMIT,
            maxLimit.toString()
        )
        analyticsService.moEngageAnalytics.setUserAttribute(
            MoEngageAnalytics.UserAttribute.CREDIT_LIMIT_USED,
            currentlyUsedLimit.toString()
        )
        analyticsService.moEngageAnalytics.setUserAttribute(
            MoEngageAnalytics.UserAttribute.CREDIT_NOTE_AMOUNT,
            creditNote
        )
    }

}
