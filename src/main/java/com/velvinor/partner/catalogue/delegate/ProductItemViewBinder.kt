/*
 * Wires a product item view holder: the whole row root becomes clickable and reports its bound
 * product, and per-bind work is registered through ProductItemBindBlock via holder.bind.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel
import com.velvinor.partner.catalogue_ui.databinding.CatalogueProductItemBinding

internal class ProductItemViewBinder(
    private val clickListener: (CatalogueProductItemModel) -> Unit
) : (AdapterDelegateViewBindingViewHolder<CatalogueProductItemModel, CatalogueProductItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CatalogueProductItemModel, CatalogueProductItemBinding>) {
        // One listener per holder is enough because it reads the current item on every click
        // instead of capturing one.
        holder.binding.root.setOnClickListener(ProductItemClickListener(clickListener, holder))

        holder.bind(ProductItemBindBlock(holder))
    }
}
