/*
 * No-op holder initializer for the stock-your-shop text row: it sets no listeners and registers no
 * bind block.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object StockYourShopTextItemHolderInitializer :
    Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // no binding
    }
}
