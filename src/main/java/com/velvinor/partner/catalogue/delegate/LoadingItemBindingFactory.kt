/*
 * Inflates the loading row binding without attaching it to the parent, so the caller decides when
 * the view is added.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.catalogue_ui.databinding.CatalogueLoadingItemBinding

val LoadingItemBindingFactory = { inflater: LayoutInflater, parent: ViewGroup ->
    CatalogueLoadingItemBinding.inflate(inflater, parent, false)
}
