/*
 * Error-layout callback that leaves the error view untouched and pops the main nav controller's
 * back stack.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class ShowErrorPopBackStack(
    private val fragment: EditPartnerDukanFragment
) : (ErrorLayout) -> Unit {
    override fun invoke(error: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
