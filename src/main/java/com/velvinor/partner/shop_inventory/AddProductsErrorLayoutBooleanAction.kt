/*
 * Runs a Boolean-returning callback as an ErrorLayout handler, ignoring both the layout and the
 * result.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout

internal class AddProductsErrorLayoutBooleanAction(
        private val doAction: () -> Boolean
) : Function1<ErrorLayout, Unit> {
    override fun invoke(it: ErrorLayout) {
        doAction()
    }
}
