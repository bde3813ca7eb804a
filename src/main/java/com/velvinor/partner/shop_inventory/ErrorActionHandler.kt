/*
 * Turns an error-dialog action into a follow-up step on the success fragment, chosen by the
 * failure type this handler was built with. The action value itself is never read.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorDialog

class ErrorActionHandler(
    private val failureType: FailureType,
    private val fragment: SuccessProductAvailabilityCheckFragment
) : (ErrorDialog.Action) -> Unit {

    /**
     * Any other ordinal matches no branch, so the action does nothing.
     */
    override fun invoke(action: ErrorDialog.Action) {
        // FailureType ordinal 1 retries the share, ordinal 2 signs the user out.
        when (failureType.ordinal) {
            1 -> fragment.startShare()
            2 -> fragment.navigation.signOut(
                fragment.requireActivity(), fragment.findMainNavController()
            )
        }
    }
}
