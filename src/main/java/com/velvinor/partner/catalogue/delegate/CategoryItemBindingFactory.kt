/*
 * Inflates the category row binding for the product category delegate, leaving attachment to
 * RecyclerView, which adds the view to the list itself.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueCategoryItemBinding

object CategoryItemBindingFactory : (LayoutInflater, ViewGroup) -> CatalogueCategoryItemBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): CatalogueCategoryItemBinding {
        return CatalogueCategoryItemBinding.inflate(layoutInflater, parent, false)
    }

}
