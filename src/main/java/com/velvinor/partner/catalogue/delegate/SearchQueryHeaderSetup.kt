/*
 * Setup for a search-query header holder: removes the row's top margin, then registers
 * SearchQueryHeaderBinder so the header text is filled on each bind.
 */
package com.velvinor.partner.catalogue.delegate

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.model.CatalogueTextSearchQueryHeaderItem
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding

internal object SearchQueryHeaderSetup : (AdapterDelegateViewBindingViewHolder<CatalogueTextSearchQueryHeaderItem, CatalogueHeaderItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<CatalogueTextSearchQueryHeaderItem, CatalogueHeaderItemBinding>
    ) {
        holder.binding.apply {
            // The cast assumes the root's params are RecyclerView.LayoutParams; any other kind
            // would throw ClassCastException.
            val params = root.layoutParams as RecyclerView.LayoutParams
            params.topMargin = 0

            // Assigning the params back makes the view request a new layout, which changing the
            // margin field alone would not.
            root.layoutParams = params
        }

        holder.bind(SearchQueryHeaderBinder(holder))
    }
}
