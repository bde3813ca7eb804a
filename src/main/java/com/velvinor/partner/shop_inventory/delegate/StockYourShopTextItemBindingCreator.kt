/*
 * Creates the binding for the stock-your-shop text row by inflating its layout, unattached to the
 * parent.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryTextStockYourShopBinding

object StockYourShopTextItemBindingCreator :
    Function2<LayoutInflater, ViewGroup, ShopInventoryTextStockYourShopBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShopInventoryTextStockYourShopBinding {
        // bind() locates the child views inside the freshly inflated root, which carries fixed
        // content.
        return ShopInventoryTextStockYourShopBinding.bind(
            inflater.inflate(R.layout.shop_inventory_text_stock_your_shop, parent, false)
        )
    }
}
