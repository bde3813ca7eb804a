/*
 * Orders product list items by the natural order of their name, using the standard compareValues
 * helper.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.shop_inventory.model.ProductListProductItem

class ProductNameComparator : Comparator<ProductListProductItem> {
    override fun compare(product1: ProductListProductItem, product2: ProductListProductItem) =
        compareValues(product1.name, product2.name)
}
