/*
 * Pushes each emitted value into the product screen's add-to-cart button; the value must be a
 * CartModel or the cast throws.
 */
package com.velvinor.partner.product

import androidx.lifecycle.Observer
import com.velvinor.partner.cart_ui.model.CartModel

internal class AddToCartObserver(
    private val fragment: ProductDetailsFragment
) : Observer<Any> {

    override fun onChanged(t: Any) {
        fragment.binding.addToCartButton.updateCartButton(t as CartModel)
    }
}
