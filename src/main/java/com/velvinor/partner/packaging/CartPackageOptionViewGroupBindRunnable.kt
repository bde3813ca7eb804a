/*
 * Applies the stored receiver lambda to the captured CartPackageOptionView each time run() is
 * called.
 */
package com.velvinor.partner.packaging

class CartPackageOptionViewGroupBindRunnable(
    private val bind: CartPackageOptionView.() -> Unit,
    private val thisApply: CartPackageOptionView
) : Runnable {
    override fun run() {
        bind.invoke(thisApply)
    }
}
