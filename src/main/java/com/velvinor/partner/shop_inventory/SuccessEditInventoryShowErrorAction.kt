/*
 * Handles an ErrorDialog action by choosing a follow-up from the stored failure type: retry
 * sharing, sign out, or do nothing.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorDialog
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class SuccessEditInventoryShowErrorAction(
    private val failureType: FailureType,
    private val fragment: SuccessEditInventoryFragment
) : (ErrorDialog.Action) -> Unit {

    override fun invoke(action: ErrorDialog.Action) {
        // Branches on declaration position, so reordering the FailureType constants changes which
        // branch runs.
        when (failureType.ordinal) {
            1 -> fragment.startShare()
            2 -> {
                fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
            }
            else -> {
            }
        }
    }
}
