/*
 * Fills a category heading row each time a holder is bound, showing the string resource from the
 * presentation of the item's category as the heading name.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.databinding.EditInventoryCategoryHeadItemBinding
import com.velvinor.partner.shop_inventory.model.EditInventoryCategoryHeadItem
import com.velvinor.partner.shop_inventory.ui.DukaanProductCategoryPresentation

object CategoryHeadItemViewHolderBinder : (AdapterDelegateViewBindingViewHolder<EditInventoryCategoryHeadItem, EditInventoryCategoryHeadItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<EditInventoryCategoryHeadItem, EditInventoryCategoryHeadItemBinding>) {
        holder.bind {
            // The lookup runs inside bind, so a recycled holder shows the category of the item it
            // now holds, not the one it was created for.
            val categoryPresentation = DukaanProductCategoryPresentation.get(holder.item.category)
            holder.binding.name.setText(categoryPresentation.nameRes)
        }
    }
}
