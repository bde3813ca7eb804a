/*
 * Builds the view binding for the add-product row by inflating its layout through the generated
 * binding class, in the creator form the adapter delegate expects.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryAddProductItemBinding

object AddProductItemBindingCreator :
    Function2<LayoutInflater, ViewGroup, ShopInventoryAddProductItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ShopInventoryAddProductItemBinding {
        // Passing false leaves attaching the row to the RecyclerView.
        return ShopInventoryAddProductItemBinding.inflate(inflater, parent, false)
    }
}
