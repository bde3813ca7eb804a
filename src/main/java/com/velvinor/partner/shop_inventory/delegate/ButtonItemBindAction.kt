/*
 * Binds one category button row each time it is bound to an item. It hooks a tap to the callback
 * and fills the icon, background and label from the category's presentation data.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.databinding.ShopCategoryButtonBinding
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryButtonItem
import com.velvinor.partner.shop_inventory.ui.DukaanProductCategoryPresentation

internal class ButtonItemBindAction(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<SelectProductCategoryButtonItem, ShopCategoryButtonBinding>,
    private val onCategoryClicked: (DukaanProductCategory)-> Unit
) : Function1<List<Any>, Unit> {
    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row.
     */
    override fun invoke(payloads: List<Any>) {
        // The listener reads item when tapped, so a recycled row reports its current category.
        viewHolder.binding.root.setOnClickListener { onCategoryClicked(viewHolder.item.category) }

        viewHolder.item.category.let { category ->
            DukaanProductCategoryPresentation.get(category).apply {
                viewHolder.binding.apply {
                    icon.setImageResource(iconRes)
                    buttonContainer.setBackgroundResource(backgroundRes)
                    name.setText(nameRes)
                }
            }
        }
    }
}
