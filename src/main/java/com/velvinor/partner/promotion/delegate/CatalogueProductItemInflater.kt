/*
 * Builds the product row binding through its generated inflate call. It passes false so the view
 * is not attached to the parent, and the caller adds it itself.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueProductItemBinding

object CatalogueProductItemInflater :
    Function2<LayoutInflater, ViewGroup, CatalogueProductItemBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): CatalogueProductItemBinding {
        return CatalogueProductItemBinding.inflate(layoutInflater, parent, false)
    }
}
