/*
 * Serves as the product-row delegate's matcher in ProductListItemDelegateFactory. The adapter asks
 * it about each entry, and only ProductListProductItem entries get product rows, which leaves
 * empty and loading entries to their own delegates.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.velvinor.partner.shop_inventory.model.ProductListItem
import com.velvinor.partner.shop_inventory.model.ProductListProductItem

internal object ProductListProductItemMatcher :
    (@ParameterName("item") ProductListItem, @ParameterName("items") List<ProductListItem>, @ParameterName(
        "position"
    ) Int) -> Boolean {
    /**
     * Matches by type only; list and position are ignored.
     */
    override fun invoke(item: ProductListItem, items: List<ProductListItem>, position: Int): Boolean = item is ProductListProductItem
}
