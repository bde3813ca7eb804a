/*
 * Creates the generic text row's binding by inflating its layout, unattached to the parent.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryTextItemBinding

object TextItemBindingCreator :
    Function2<LayoutInflater, ViewGroup, ShopInventoryTextItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShopInventoryTextItemBinding {
        // bind() locates the title and text views inside the freshly inflated root.
        return ShopInventoryTextItemBinding.bind(
            inflater.inflate(R.layout.shop_inventory_text_item, parent, false)
        )
    }
}
