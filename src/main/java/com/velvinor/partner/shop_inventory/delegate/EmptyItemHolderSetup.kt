/*
 * Supplies the holder setup for the empty-list row; its body does nothing, so the row shows only
 * what its inflated layout already contains and reads no field of the item.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.databinding.ShopProductListEmptyItemBinding
import com.velvinor.partner.shop_inventory.model.ProductListEmptyItem

internal object EmptyItemHolderSetup :
    (@ParameterName("holder") AdapterDelegateViewBindingViewHolder<ProductListEmptyItem, ShopProductListEmptyItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProductListEmptyItem, ShopProductListEmptyItemBinding>) { /* nop */ }
}
