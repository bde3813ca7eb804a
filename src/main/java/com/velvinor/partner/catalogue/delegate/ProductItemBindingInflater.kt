/*
 * Inflates the catalogue product row binding without attaching it to the parent, since
 * RecyclerView adds item views itself during layout.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueProductItemBinding

internal object ProductItemBindingInflater : (LayoutInflater, ViewGroup) -> CatalogueProductItemBinding {
	override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) = CatalogueProductItemBinding.inflate(
			layoutInflater,
			parent,
			false
	)
}
