/*
 * Inflates the catalogue header item binding for a list row.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding

internal object CategoryHeaderBindingInflater : (LayoutInflater, ViewGroup) -> CatalogueHeaderItemBinding {
	/**
	 * Passing false leaves attaching the view to the RecyclerView, while the parent still supplies
	 * layout params.
	 */
	override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) = CatalogueHeaderItemBinding.inflate(
			layoutInflater,
			parent,
			false
	)
}
