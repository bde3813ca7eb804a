package com.velvinor.partner.cart.delegate

import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.cart.model.CartPriceDetailsItem

internal object CartPriceDetailsItemFilter : (CartItem, /* The item to check */
        List<CartItem> /* The adapter's [items] */, Int /* Index of [item] in [items] */) -> Boolean /* true, if the delegate is responsible for handling item [T] model, false if otherwise */ {

    override fun invoke(
        item: CartItem,
        items: List<CartItem>,
        position: Int
    ): Boolean {
        // Matches by type only. The item's position and the other items in the list play no part.
        return item is CartPriceDetailsItem
    }
}
