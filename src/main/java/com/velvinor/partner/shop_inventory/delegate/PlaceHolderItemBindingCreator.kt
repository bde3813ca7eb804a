/*
 * Builds the placeholder row's binding through the generated inflate, unattached to the parent so
 * the RecyclerView can attach the row itself.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductPlaceholderItemBinding

object PlaceHolderItemBindingCreator : Function2<LayoutInflater, ViewGroup,
        ShopInventoryProductPlaceholderItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ShopInventoryProductPlaceholderItemBinding {
        return ShopInventoryProductPlaceholderItemBinding.inflate(inflater, parent, false)
    }
}
