/*
 * Runs once for each created button view holder and registers a bind action on it. That action,
 * not this setup, does the work for each item every time the row is bound, and it carries the
 * click callback passed in here.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.databinding.ShopCategoryButtonBinding
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryButtonItem

internal class ButtonItemViewHolderBinder(val onCategoryClicked: (DukaanProductCategory)-> Unit) : Function1<AdapterDelegateViewBindingViewHolder<SelectProductCategoryButtonItem, ShopCategoryButtonBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SelectProductCategoryButtonItem, ShopCategoryButtonBinding>) {
        holder.bind(ButtonItemBindAction(holder, onCategoryClicked))
    }
}
