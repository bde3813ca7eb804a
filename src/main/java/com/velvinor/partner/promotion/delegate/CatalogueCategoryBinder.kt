/*
 * Sets up category rows. Each holder gets a new CatalogueCategoryBindBlock that holds the holder
 * and the shared click callback. The block is registered through bind, so the adapter runs it on
 * every rebind of that holder.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue_ui.databinding.CatalogueCategoryItemBinding
import com.velvinor.partner.promotion.model.PromotionProductCategoryItem

class CatalogueCategoryBinder(private val onProductCategoryClickListener: (PromotionProductCategoryItem) ->
    Unit) :
Function1<AdapterDelegateViewBindingViewHolder<PromotionProductCategoryItem, CatalogueCategoryItemBinding>, Unit> {
    
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PromotionProductCategoryItem, CatalogueCategoryItemBinding>) {
        return Unit.run {
            holder.bind(CatalogueCategoryBindBlock(holder, onProductCategoryClickListener))
        }
    }
}
