/*
 * Fills a category row on each bind with the item's name, a pluralised product count and its
 * image, and ignores payloads.
 */
package com.velvinor.partner.catalogue.delegate

import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.model.CatalogueProductCategoryItemModel
import com.velvinor.partner.catalogue_ui.databinding.CatalogueCategoryItemBinding

class ProductCategoryItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CatalogueProductCategoryItemModel, CatalogueCategoryItemBinding>,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val resources = holder.binding.rootView.context.resources
        val productCount = holder.item.productCount
        // The count picks the plural form and is also the format argument, so in English 1 selects
        // the "one" form and 5 selects the "other" form.
        val productCountLabel = resources.getQuantityString(
            R.plurals.product_count,
            productCount,
            productCount.toString()
        )

        holder.binding.categoryName.text = holder.item.name
        holder.binding.categoryProductsCount.text = productCountLabel
        // Coil shows the placeholder while loading and the same drawable if the load fails.
        holder.binding.categoryImage.load(holder.item.image) {
            error(R.drawable.product_image_placeholder)
            placeholder(R.drawable.product_image_placeholder)
            crossfade(true)
        }
    }
}
