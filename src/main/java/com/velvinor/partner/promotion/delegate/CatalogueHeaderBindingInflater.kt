/*
 * Inflates the header row layout for a new holder.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding

object CatalogueHeaderBindingInflater : Function2<LayoutInflater, ViewGroup, CatalogueHeaderItemBinding> {
    
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CatalogueHeaderItemBinding {
        // The view is not attached here: the parent gives layout params, and the RecyclerView adds
        // the view itself.
        return CatalogueHeaderItemBinding.inflate(layoutInflater, parent, false)
    }
}
