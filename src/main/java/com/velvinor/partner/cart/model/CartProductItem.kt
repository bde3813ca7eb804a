/*
 * Cart row for one product with its per-package prices; rows are matched by product id, and their
 * content is compared by the price map alone.
 */
package com.velvinor.partner.cart.model

import com.velvinor.partner.domain.CartProduct
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.price.PackagePrice

data class CartProductItem(val cartProduct: CartProduct, val prices: Map<CartProductPackage, PackagePrice>) : CartItem {
    enum class Payload {
        PRICES_CHANGED
    }

    override fun isSameItem(otherItem: CartItem): Boolean =
        otherItem is CartProductItem && otherItem.cartProduct.id == cartProduct.id

    /**
     * Only prices is compared, so a change in cartProduct other than its id does not count as new
     * content.
     */
    override fun isSameContent(otherItem: CartItem): Boolean =
        otherItem is CartProductItem && otherItem.prices == prices

    override fun generatePayloadFor(differentItem: CartItem): Collection<Payload>? {
        return if (differentItem is CartProductItem && differentItem.prices != prices) {
            listOf(Payload.PRICES_CHANGED)
        } else {
            null
        }
    }
}
