/*
 * Sets up a category row once per view holder by making the whole row clickable through the
 * supplied callback and registering the binder that fills its text and image on each bind.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.model.CatalogueProductCategoryItemModel
import com.velvinor.partner.catalogue_ui.databinding.CatalogueCategoryItemBinding

class ProductCategoryClickBinder(
    private val clickListener: (CatalogueProductCategoryItemModel) -> Unit
) : (AdapterDelegateViewBindingViewHolder<CatalogueProductCategoryItemModel, CatalogueCategoryItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<CatalogueProductCategoryItemModel, CatalogueCategoryItemBinding>,
    ) {
        // This listener is set once per holder and stays in place as the holder is reused for
        // later items.
        holder.binding.rootView.setOnClickListener(
            ProductCategoryClickListener(clickListener, holder)
        )
        holder.bind(ProductCategoryItemBinder(holder))
    }
}
