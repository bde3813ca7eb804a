/*
 * Inflates the root category row binding from the given inflater without attaching it, because
 * RecyclerView throws if it adds a view that already has a parent.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueRootCategoryItemBinding

object RootCategoryBindingFactory : (LayoutInflater, ViewGroup) -> CatalogueRootCategoryItemBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): CatalogueRootCategoryItemBinding {
        return CatalogueRootCategoryItemBinding.inflate(layoutInflater, parent, false)
    }

}
