/*
 * Creates the pending product row's binding by inflating the product edit layout, unattached to
 * the parent.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductEditItemBinding

object PendingProductItemBindingCreator :
    Function2<LayoutInflater, ViewGroup, ShopInventoryProductEditItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShopInventoryProductEditItemBinding {
        // bind() locates the child views inside the already inflated root.
        return ShopInventoryProductEditItemBinding.bind(
            inflater.inflate(R.layout.shop_inventory_product_edit_item, parent, false)
        )
    }
}
