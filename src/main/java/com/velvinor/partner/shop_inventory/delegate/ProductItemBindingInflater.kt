/*
 * Inflates the product row layout unattached to parent and hands the root to the generated bind
 * method, which resolves the row's child views from it rather than checking them here.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopProductListItemBinding

internal object ProductItemBindingInflater :
    (@ParameterName("inflater") LayoutInflater, @ParameterName("parent") ViewGroup) -> ShopProductListItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ShopProductListItemBinding =
        ShopProductListItemBinding.bind(inflater.inflate(R.layout.shop_product_list_item, parent, false))
}
