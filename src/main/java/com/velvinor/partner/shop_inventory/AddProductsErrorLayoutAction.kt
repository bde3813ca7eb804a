/*
 * Runs a no-argument callback as a one-argument ErrorLayout handler and ignores the layout it is
 * passed.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.error.ErrorLayout

internal class AddProductsErrorLayoutAction(
        private val doAction: () -> Unit
) : Function1<ErrorLayout, Unit> {
    override fun invoke(it: ErrorLayout) {
        doAction()
    }
}
