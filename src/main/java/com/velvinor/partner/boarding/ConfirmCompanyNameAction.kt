/*
 * Reports a confirmed company name to Firebase and MoEngage, then opens the address step. Each
 * instance is a no-argument function bound to one GstinFragment, so it reads that fragment's
 * inputs at the moment it is invoked.
 */
package com.velvinor.partner.boarding

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.moengage.core.Properties

class ConfirmCompanyNameAction(
    private val fragment: GstinFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            analyticsService.apply {
                // Firebase gets only this flag, as "true" or "false"; the GSTIN text itself is
                // never logged.
                val withGstin = gstinInput.isNotBlank()
                val firmName = firmNameInput
                firebaseAnalytics.logEvent(
                    "boarding_confirm_company_name",
                    bundleOf(
                        "with_gstin" to withGstin.toString(),
                        "firm_name" to firmName
                    )
                )
                moEngageAnalytics.moEHelper.trackEvent(
                    "boarding_confirm_company_name",
                    Properties().addAttribute("firm_name", firmName)
                )
            }
            navigation.navigateToAddress(findNavController())
        }
    }
}
