package com.velvinor.partner.cart.delegate

import com.velvinor.partner.cart.model.CartItem

internal object CartLoadingItemFilter : (CartItem, /* The item to check */
        List<CartItem> /* The adapter's [items] */, Int /* Index of [item] in [items] */) -> Boolean /* true, if the delegate is responsible for handling item [T] model, false if otherwise */ {

    override fun invoke(
        item: CartItem,
        items: List<CartItem>,
        position: Int
    ): Boolean {
        // Always false, so the adapter never selects this delegate for any item.
        return false
    }
}
