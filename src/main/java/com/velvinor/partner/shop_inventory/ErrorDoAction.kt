/*
 * Wraps a no-argument action as a function object that just runs it.
 */
package com.velvinor.partner.shop_inventory

internal class ErrorDoAction(
    private val doAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        doAction()
    }
}
