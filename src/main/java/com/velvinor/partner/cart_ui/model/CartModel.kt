/*
 * Immutable snapshot of cart totals, the add-to-cart button state and the current cart product,
 * which may be null.
 */
package com.velvinor.partner.cart_ui.model

import com.velvinor.partner.cart_ui.AddToCartView
import com.velvinor.partner.domain.CartProduct

data class CartModel(
    val itemsCount: Int,
    val totalDiscount: Double,
    val cartPrice: Double,
    val cartState: AddToCartView.CartButtonState,
    val currentProductsInCart: CartProduct?
)
