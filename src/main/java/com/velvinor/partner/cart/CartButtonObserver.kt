/*
 * Forwards each emitted cart model, asserted non-null, to the checkout button's updateCartButton
 * on the cart fragment's binding.
 */
package com.velvinor.partner.cart

import androidx.lifecycle.Observer
import com.velvinor.partner.cart_ui.model.CartModel

class CartButtonObserver(private val fragment: CartFragment) : Observer<CartModel> {
    override fun onChanged(t: CartModel?) {
        fragment.binding.checkoutButton.updateCartButton(t!!)
    }
}
