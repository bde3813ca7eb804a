/*
 * Inflates the loading row layout for a new holder.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueLoadingItemBinding

object CatalogueLoadingBindingInflater : Function2<LayoutInflater, ViewGroup, CatalogueLoadingItemBinding> {
    
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CatalogueLoadingItemBinding {
        // attachToParent is false because the RecyclerView attaches the view; the parent only
        // supplies layout params.
        return CatalogueLoadingItemBinding.inflate(layoutInflater, parent, false)
    }
}
