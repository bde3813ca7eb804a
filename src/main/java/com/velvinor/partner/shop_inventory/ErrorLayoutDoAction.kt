/*
 * Adapts a no-argument action to an ErrorLayout callback and ignores the layout it is passed.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout

internal class ErrorLayoutDoAction(
    private val doAction: () -> Unit
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        doAction()
    }
}
