/*
 * Supplies the holder setup for the loading row with an empty body, so nothing is bound per item
 * and the row looks the same for every ProductListLoadingItem it shows.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.databinding.ShopProductListLoadingItemBinding
import com.velvinor.partner.shop_inventory.model.ProductListLoadingItem

internal object LoadingItemHolderSetup :
    (@ParameterName("holder") AdapterDelegateViewBindingViewHolder<ProductListLoadingItem, ShopProductListLoadingItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProductListLoadingItem, ShopProductListLoadingItemBinding>) { /* nop */
    }
}
