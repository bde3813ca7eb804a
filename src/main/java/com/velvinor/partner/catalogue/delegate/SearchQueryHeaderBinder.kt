/*
 * Fills a header row with a pluralised summary of a text search, built from the result count and
 * query of the bound item.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.model.CatalogueTextSearchQueryHeaderItem
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding

internal class SearchQueryHeaderBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CatalogueTextSearchQueryHeaderItem, CatalogueHeaderItemBinding>
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so every bind redraws the whole header.
     */
    override fun invoke(it: List<Any>) {
        // The count both selects the plural form and is a format argument; with count 3 and query
        // "shoes", quantity 3 picks the form and "3" and "shoes" fill its placeholders.
        val searchQueryHead = holder.context.resources.getQuantityString(
            R.plurals.catalogue_search_query_head_text,
            holder.item.searchResultCount,
            holder.item.searchResultCount.toString(),
            holder.item.searchQuery
        )

        holder.binding.head.text = searchQueryHead
        // GONE rather than INVISIBLE, so the image takes no space in this header.
        holder.binding.image.visibility = View.GONE
    }
}
