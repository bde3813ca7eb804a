/*
 * Setup step for loading rows. It registers no bind block, so binding leaves the inflated layout
 * unchanged.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue_ui.databinding.CatalogueLoadingItemBinding

/**
 * The star projection accepts a holder of any item type.
 */
object CatalogueLoadingBinder : Function1<AdapterDelegateViewBindingViewHolder<*, CatalogueLoadingItemBinding>,
        Unit> {
    
    // The loading item has nothing to bind.
    override fun invoke(it: AdapterDelegateViewBindingViewHolder<*, CatalogueLoadingItemBinding>) {
        return Unit.run {
        }
    }
}
