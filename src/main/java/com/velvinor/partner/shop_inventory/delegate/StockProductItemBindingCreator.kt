/*
 * Creates the stock product row's binding by inflating its layout, unattached to the parent.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductStockItemBinding

object StockProductItemBindingCreator :
    Function2<LayoutInflater, ViewGroup, ShopInventoryProductStockItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShopInventoryProductStockItemBinding {
        // bind() locates the child views inside the freshly inflated root.
        return ShopInventoryProductStockItemBinding.bind(
            inflater.inflate(R.layout.shop_inventory_product_stock_item, parent, false)
        )
    }
}
