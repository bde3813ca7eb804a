/*
 * Forwards a counter change for one package to the cart callback. When the new count is below 1,
 * it then sets the view's counter back to 1, after the callback has already received the lower
 * value.
 */
package com.velvinor.partner.cart.delegate

import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.packaging.CartPackageOptionView

internal class PackageOptionCountListener(
    private val onPackageOptionCountChanged: (productPackage: CartProductPackage, number: Int) -> Unit,
    private val productPackage: CartProductPackage,
    private val view: CartPackageOptionView
) : (Int, CartPackageOptionView) -> Unit {
    override fun invoke(newCount: Int, optionView: CartPackageOptionView) {
        onPackageOptionCountChanged.invoke(productPackage, newCount)
        if (newCount < 1) {
            view.counter.count = 1
        }
    }
}
