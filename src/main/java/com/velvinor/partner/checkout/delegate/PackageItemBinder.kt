/*
 * Registers a PackageItemBindAction as the holder's bind callback; a new action per holder
 * captures that holder's original text colours once, at creation.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.model.PackageItem
import com.velvinor.partner.checkout_ui.databinding.PackageViewBinding

object PackageItemBinder :
    (AdapterDelegateViewBindingViewHolder<PackageItem, PackageViewBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PackageItem, PackageViewBinding>) {
        holder.bind(PackageItemBindAction(holder))
    }
}
