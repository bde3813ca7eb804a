/*
 * Wraps a no-argument callback as a Function0 that simply runs it.
 */
package com.velvinor.partner.shop_inventory

internal class AddProductsErrorAction(
        private val doAction: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        doAction()
    }
}
