/*
 * Runs a Boolean-returning callback as a Unit Function0 and discards its result.
 */
package com.velvinor.partner.shop_inventory

internal class AddProductsErrorBooleanAction(
        private val doAction: () -> Boolean
) : Function0<Unit> {
    override fun invoke() {
        doAction()
    }
}
