/*
 * Stateless setup for header holders. Each holder registers a new CatalogueHeaderBindBlock through
 * bind, and the adapter then runs that block on every bind of the holder; the block ignores the
 * payload list it receives.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding
import com.velvinor.partner.promotion.model.PromotionDetailsCatalogueHeadItem

object CatalogueHeaderBinder : Function1<AdapterDelegateViewBindingViewHolder<PromotionDetailsCatalogueHeadItem, CatalogueHeaderItemBinding>,
        Unit> {
    
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PromotionDetailsCatalogueHeadItem, CatalogueHeaderItemBinding>) {
        return Unit.run {
            holder.bind(CatalogueHeaderBindBlock(holder))
        }
    }
}
