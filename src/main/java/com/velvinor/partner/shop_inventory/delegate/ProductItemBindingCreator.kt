/*
 * Inflates the product row layout without attaching it to the parent, then passes the view to the
 * binding class's bind method to build the row's binding.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.EditInventoryProductItemBinding

object ProductItemBindingCreator : (LayoutInflater, ViewGroup) -> EditInventoryProductItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): EditInventoryProductItemBinding {
        val itemView = inflater.inflate(R.layout.edit_inventory_product_item, parent, false)
        return EditInventoryProductItemBinding.bind(itemView)
    }

}
