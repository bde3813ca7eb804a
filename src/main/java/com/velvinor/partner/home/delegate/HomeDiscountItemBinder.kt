/*
 * Runs once when a discount view holder is created. It collects the six category bindings in slot
 * order, wires the see-all button to its callback, and registers HomeDiscountCategoriesBinder so
 * that item data are applied on every bind.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeDiscountItemBinding
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem

internal class HomeDiscountItemBinder(
    private val onSeeAllDiscountCategories: () -> Unit,
    private val onDiscountCategoryClicked: (HomeLoyaltyDiscountItem.DiscountCategoryItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountItem, HomeDiscountItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountItem, HomeDiscountItemBinding>) {
        val categoryViewBinding = with(holder.binding) {
            // The list order decides which discount item fills which slot: category1 gets index 0,
            // and so on. At most six items can appear.
            listOf(
                category1,
                category2,
                category3,
                category4,
                category5,
                category6
            )
        }
        // This is set once at creation because the callback does not depend on the bound item.
        holder.binding.seeAllButton.setOnClickListener {
            onSeeAllDiscountCategories()
        }
        holder.bind(
            HomeDiscountCategoriesBinder(
                categoryViewBindings = categoryViewBinding,
                holder = holder,
                onDiscountCategoryClicked = onDiscountCategoryClicked
            )
        )
    }
}
