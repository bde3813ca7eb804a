/*
 * Turns a title or image tap into the product-title callback, passing the product id taken from
 * the bound package.
 */
package com.velvinor.partner.cart.delegate

import com.velvinor.partner.domain.CartProductPackage

internal class ProductTitleClickAction(
    private val onProductTitleClicked: (productId: Int) -> Unit,
    private val productPackage: CartProductPackage
) : () -> Unit {

    override fun invoke() {
        onProductTitleClicked.invoke(productPackage.productPackage.productId)
    }
}
