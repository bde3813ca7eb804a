/*
 * Binds the catalogue header row to fixed content: the heading comes from a string resource rather
 * than from the item, and the image view is hidden.
 */
package com.velvinor.partner.promotion.delegate

import android.view.View
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding
import com.velvinor.partner.promotion.model.PromotionDetailsCatalogueHeadItem

class CatalogueHeaderBindBlock
(private val
 holder: com.hannesdorfmann.
    adapterdelegates4.dsl.
    AdapterDelegateViewBindingViewHolder<PromotionDetailsCatalogueHeadItem, CatalogueHeaderItemBinding>)
    :
    Function1<List<Any>, Unit> {
    
    override fun invoke(p1: List<Any>) {
        holder.binding.head.text =
            holder.context.resources.getString(R.string.catalogue_search_product_category_head_text,
                null)
        // GONE rather than INVISIBLE, so the image takes no space in the row.
        holder.binding.image.visibility = View.GONE
    }
}
