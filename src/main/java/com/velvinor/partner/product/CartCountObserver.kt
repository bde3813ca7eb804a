/*
 * Forwards every cart count, null included, straight to the cart menu icon.
 */
package com.velvinor.partner.product

import androidx.lifecycle.Observer
import com.velvinor.partner.cart_ui.CartMenuIcon

internal class CartCountObserver(
    private val icon: CartMenuIcon
) : Observer<Int?> {

    override fun onChanged(t: Int?) {
        icon.updateCartCount(t)
    }
}
