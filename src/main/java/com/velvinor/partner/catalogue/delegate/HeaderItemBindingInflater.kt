/*
 * Inflates the header item binding as a plain (LayoutInflater, ViewGroup) function, so it can be
 * passed wherever such an inflater function is expected.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding

internal object HeaderItemBindingInflater : (LayoutInflater, ViewGroup) -> CatalogueHeaderItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CatalogueHeaderItemBinding {
        // With attachToParent false the parent only supplies layout params, and the caller adds
        // the view itself.
        return CatalogueHeaderItemBinding.inflate(layoutInflater, parent, false)
    }
}
