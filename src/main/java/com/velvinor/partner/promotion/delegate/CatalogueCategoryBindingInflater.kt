/*
 * Inflates the category row layout for a new holder.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueCategoryItemBinding

object CatalogueCategoryBindingInflater : Function2<LayoutInflater, ViewGroup, CatalogueCategoryItemBinding> {
    
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CatalogueCategoryItemBinding {
        // attachToParent is false because the RecyclerView attaches the view itself; the parent
        // only supplies layout params.
        return CatalogueCategoryItemBinding.inflate(layoutInflater, parent, false)
    }
}
