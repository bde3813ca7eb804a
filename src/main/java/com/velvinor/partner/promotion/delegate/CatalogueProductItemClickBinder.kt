/*
 * Sets up a product row holder once. It wires a click on the row root that hands the listener
 * whatever item the holder holds when the click happens. It then registers the bind action, which
 * refreshes the row's content each time the holder is bound.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue_ui.databinding.CatalogueProductItemBinding
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel

class CatalogueProductItemClickBinder(
    private val onProductClickListener: (PromotionDetailsProductItemModel) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<
        PromotionDetailsProductItemModel, CatalogueProductItemBinding
        >, Unit> {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
                PromotionDetailsProductItemModel, CatalogueProductItemBinding
                >
    ) {
        holder.binding.rootView.setOnClickListener {
            onProductClickListener(holder.item)
        }
        holder.bind(CatalogueProductItemBindAction(holder))
    }
}
