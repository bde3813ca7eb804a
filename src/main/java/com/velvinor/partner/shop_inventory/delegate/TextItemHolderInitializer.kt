/*
 * Fills a text row with the title and body string resources carried by its
 * ManageInventoryTextItem.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryTextItemBinding
import com.velvinor.partner.shop_inventory.model.ManageInventoryTextItem

object TextItemHolderInitializer : Function1<AdapterDelegateViewBindingViewHolder<ManageInventoryTextItem, ShopInventoryTextItemBinding>, Unit> {
    override fun invoke(
        delegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<ManageInventoryTextItem, ShopInventoryTextItemBinding>) {
        // Both views are set on every bind, so a recycled holder shows the new item's resources;
        // setText with a resource id resolves it against the view's context.
        delegateViewBindingViewHolder.bind {
            delegateViewBindingViewHolder.binding.title.setText(delegateViewBindingViewHolder.item.titleRes)
            delegateViewBindingViewHolder.binding.text.setText(delegateViewBindingViewHolder.item.textRes)
        }
    }
}
